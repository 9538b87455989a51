/*
 * Defines a weapon with two verbs, and Magic uses the freeze verb as well.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Wand extends Weapon {
	static String[] verbs = { "casts fireball on", "casts freeze on" }; 

	@Override
	public String getLongName() {
		return "Wand";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
