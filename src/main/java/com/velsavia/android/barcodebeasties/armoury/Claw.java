/*
 * Defines a weapon with three verbs, and getVerbs returns the class's static array, not any added
 * actions.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Claw extends Weapon {
	static String[] verbs = { "slashes", "thrusts", "strikes" }; 

	@Override
	public String getLongName() {
		return "Claws";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
