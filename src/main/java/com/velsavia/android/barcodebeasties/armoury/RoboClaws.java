/*
 * Defines a weapon with two verbs and a fixed display name that setName does not change.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class RoboClaws extends Weapon {
	static String[] verbs = { "clenches at", "snaps at" }; 

	@Override
	public String getLongName() {
		return "RoboClaws";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
