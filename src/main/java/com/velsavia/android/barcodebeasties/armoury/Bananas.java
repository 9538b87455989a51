/*
 * Defines a weapon whose getVerbs returns this class's static array, which hides Weapon's single
 * default verb.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Bananas extends Weapon {
	static String[] verbs = { "throws ", "leaves on floor for"}; 

	@Override
	public String getLongName() {
		return "Bananas";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
