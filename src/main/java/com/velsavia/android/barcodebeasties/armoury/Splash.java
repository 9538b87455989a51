/*
 * Defines a weapon with a single verb and a fixed display name.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Splash extends Weapon {
	static String[] verbs = { "splashes" }; 

	@Override
	public String getLongName() {
		return "Splash";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
