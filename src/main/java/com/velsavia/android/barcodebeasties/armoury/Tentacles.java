/*
 * Defines a weapon with three verbs, and its damage uses Weapon's r.nextInt(30), giving 0 to 29.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Tentacles extends Weapon {
	static String[] verbs = { "lashes at", "squeezes", "slimes" }; 

	@Override
	public String getLongName() {
		return "Tentacles";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
