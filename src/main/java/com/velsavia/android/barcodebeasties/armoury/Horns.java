/*
 * Defines a weapon with three verbs, so a caller choosing one by index must stay within 0 to 2.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Horns extends Weapon {
	static String[] verbs = { "spikes", "skewers", "stabs" }; 

	@Override
	public String getLongName() {
		return "Horns";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
