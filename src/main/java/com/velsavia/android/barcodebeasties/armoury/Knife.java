/*
 * Defines a weapon with a single verb, so any choice of verb always yields stabs.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Knife extends Weapon {
	static String[] verbs = { "stabs" }; 

	@Override
	public String getLongName() {
		return "Knife";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
