package com.velsavia.android.barcodebeasties.armoury;

import java.util.ArrayList;
import java.util.Random;

/**
 * Default weapon; subclasses replace the name and verbs but all inherit this damage roll.
 */
public class Weapon extends Item {
	
	/**
	 * Static fields are not inherited polymorphically, so every subclass must override getVerbs to
	 * expose its own list.
	 */
	static String[] verbs = { "hits" }; 

	private String name;
	private ArrayList<String> actions = new ArrayList<String>();
	
	/**
	 * Uniform over 0 to 29 inclusive, so a hit can deal zero damage.
	 */
	public int damage( Random r ) { return r.nextInt( (30));	}

	public String getLongName() {
		return getName() != null ? getName() : "-";
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void addAction(String action) {
		actions.add(action);
	}
	/**
	 * A weapon built from data gives its own actions. Otherwise this returns the shared static
	 * array itself, so edits by a caller reach every instance.
	 */
	public String[] getVerbs(){
		return actions.isEmpty() ? verbs : actions.toArray(new String[0]);
	}
	
}
