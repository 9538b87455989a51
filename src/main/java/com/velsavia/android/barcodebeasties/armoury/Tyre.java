/*
 * Defines a weapon with two verbs that overrides both getLongName and getVerbs.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Tyre extends Weapon {
	static String[] verbs = { "runs over", "skids on" }; 

	@Override
	public String getLongName() {
		return "Tyre";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
