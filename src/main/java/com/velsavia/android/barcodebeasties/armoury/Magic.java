/*
 * Defines a weapon with two verbs, and Wand uses the freeze verb as well.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Magic extends Weapon {
	static String[] verbs = { "casts freeze on", "casts pain on" }; 

	@Override
	public String getLongName() {
		return "Magic";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
