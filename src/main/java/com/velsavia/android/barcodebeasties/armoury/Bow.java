/*
 * Defines a weapon with two verbs, and its damage still comes from Weapon's unchanged roll of 0 to
 * 29.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Bow extends Weapon {
	static String[] verbs = { "fires at", "shoots at" }; 

	@Override
	public String getLongName() {
		return "Bow";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
