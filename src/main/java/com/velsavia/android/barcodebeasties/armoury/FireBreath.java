/*
 * Defines a weapon with three verbs and a fixed display name written as a single word.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class FireBreath extends Weapon {
	static String[] verbs = { "breathes", "roasts", "enflames" }; 

	@Override
	public String getLongName() {
		return "FireBreath";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
