/*
 * Defines a weapon with four verbs, more than Beak's three or Fangs' two.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Teeth extends Weapon {
	static String[] verbs = { "bites", "chomps", "rips", "gnashes" }; 

	@Override
	public String getLongName() {
		return "Teeth";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
