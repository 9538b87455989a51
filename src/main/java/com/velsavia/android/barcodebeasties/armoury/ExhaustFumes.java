/*
 * Defines a weapon with two verbs and a fixed display name that contains a space.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class ExhaustFumes extends Weapon {
	static String[] verbs = { "revs on", "uses leaded fuel on" }; 

	@Override
	public String getLongName() {
		return "Exhaust Fumes";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
