/*
 * Defines a weapon with the same three verbs as Boulders and StoneFists, under its own fixed name.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Rocks extends Weapon {
	static String[] verbs = { "bashes", "smashes", "crushes" }; 

	@Override
	public String getLongName() {
		return "Rocks";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
