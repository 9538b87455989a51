/*
 * Defines a weapon with the same two verbs as Chilling but its own fixed display name.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Howling extends Weapon {
	static String[] verbs = { "screams at", "frightens" }; 

	@Override
	public String getLongName() {
		return "Howling";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
