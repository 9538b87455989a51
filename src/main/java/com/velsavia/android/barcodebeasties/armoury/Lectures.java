/*
 * Defines a weapon with three verbs in one static array that all its instances share.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Lectures extends Weapon {
	static String[] verbs = { "complains at", "moans at", "tells off" }; 

	@Override
	public String getLongName() {
		return "Lectures";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
