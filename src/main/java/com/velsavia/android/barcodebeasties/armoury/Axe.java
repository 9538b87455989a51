/*
 * Defines a weapon with a fixed name and two verbs, and keeps Weapon's damage roll of 0 to 29.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Axe extends Weapon {
	static String[] verbs = { "smashes", "chops" }; 

	@Override
	public String getLongName() {
		return "Axe";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
