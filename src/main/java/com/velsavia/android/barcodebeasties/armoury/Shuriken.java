/*
 * Defines a weapon whose single verb phrase already names the object being thrown.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Shuriken extends Weapon {
	static String[] verbs = { "throws shuriken at" }; 

	@Override
	public String getLongName() {
		return "Shuriken";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
