/*
 * Defines a weapon with two verbs, and getVerbs always returns this class's static array.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Roots extends Weapon {
	static String[] verbs = { "throws mud at", "burrows under"};

	@Override
	public String getLongName() {
		return "Roots";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
