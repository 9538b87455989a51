/*
 * Defines a weapon with the same four verbs as Sword, kept in its own separate static array.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Dagger extends Weapon {
	static String[] verbs = { "slashes", "chops", "strikes", "thrusts" }; 

	@Override
	public String getLongName() {
		return "Dagger";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
