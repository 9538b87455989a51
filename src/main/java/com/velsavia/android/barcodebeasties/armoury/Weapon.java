package com.velsavia.android.barcodebeasties.armoury;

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
	
	/**
	 * Uniform over 0 to 29 inclusive, so a hit can deal zero damage.
	 */
	public int damage( Random r ) { return r.nextInt( (30));	}

	public String getLongName() {
		return "-";
	}
	/**
	 * Returns the shared static array itself, so edits by a caller reach every instance.
	 */
	public String[] getVerbs(){
		return verbs;
	}
	
}
