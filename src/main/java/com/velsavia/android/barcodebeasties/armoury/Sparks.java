/*
 * Defines a weapon with two verbs and inherits Weapon's random damage of 0 to 29.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Sparks extends Weapon {
	static String[] verbs = { "sparks at", "fizzles at" }; 

	@Override
	public String getLongName() {
		return "Sparks";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
