/*
 * Defines a weapon that uses the same three verbs as Rocks and StoneFists under its own fixed
 * name.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Boulders extends Weapon {
	static String[] verbs = { "bashes", "smashes", "crushes" }; 

	@Override
	public String getLongName() {
		return "Boulders";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
