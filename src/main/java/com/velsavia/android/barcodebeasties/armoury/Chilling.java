/*
 * Defines a weapon with the same two verbs as Howling but a different fixed display name.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Chilling extends Weapon {
	static String[] verbs = { "screams at", "frightens" }; 

	@Override
	public String getLongName() {
		return "Chilling";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
