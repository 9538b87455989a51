/*
 * Defines a weapon with a single verb, which Boulders, Rocks and StoneFists also use.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Nunchuka extends Weapon {
	static String[] verbs = { "bashes" }; 

	@Override
	public String getLongName() {
		return "Nunchuka";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
