/*
 * Defines a weapon with a single verb and a fixed display name that setName does not change.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Vitamins extends Weapon {
	static String[] verbs = { "tastes horrible at" }; 

	@Override
	public String getLongName() {
		return "Vitamins";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
