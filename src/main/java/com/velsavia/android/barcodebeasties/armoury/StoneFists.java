/*
 * Defines a weapon with three verbs and a fixed display name that contains a space.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class StoneFists extends Weapon {
	static String[] verbs = { "bashes", "smashes", "crushes" }; 

	@Override
	public String getLongName() {
		return "Stone Fists";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
