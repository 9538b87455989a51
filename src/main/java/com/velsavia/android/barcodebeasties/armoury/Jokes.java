/*
 * Defines a weapon with two verbs, and its fixed name replaces Weapon's fallback of the stored
 * name or a dash.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Jokes extends Weapon {
	static String[] verbs = { "tells a bad joke at", "sprays water at" }; 

	@Override
	public String getLongName() {
		return "Jokes";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
