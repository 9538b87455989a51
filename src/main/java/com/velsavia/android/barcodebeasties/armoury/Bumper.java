/*
 * Defines a weapon with two verbs held in one static array that every Bumper instance shares.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Bumper extends Weapon {
	static String[] verbs = { "bumps into", "reverses into"}; 

	@Override
	public String getLongName() {
		return "Bumper";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
