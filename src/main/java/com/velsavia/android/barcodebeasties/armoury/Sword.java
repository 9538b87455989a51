/*
 * Defines a weapon with the same four verbs as Dagger, kept in a separate static array.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Sword extends Weapon {
	static String[] verbs = { "slashes", "chops", "strikes", "thrusts" }; 

	@Override
	public String getLongName() {
		return "Sword";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
