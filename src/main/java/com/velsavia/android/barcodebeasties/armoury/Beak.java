/*
 * Defines a weapon with three verbs, and getLongName always returns Beak whatever setName stored.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Beak extends Weapon {
	static String[] verbs = { "bites", "chomps", "rips" }; 

	@Override
	public String getLongName() {
		return "Beak";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
