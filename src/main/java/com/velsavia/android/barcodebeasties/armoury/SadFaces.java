/*
 * Defines a weapon with two verbs, the second of them long, and a fixed one-word display name.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class SadFaces extends Weapon {
	static String[] verbs = { "looks unhappy at",
			"does strange clown smile at" }; 

	@Override
	public String getLongName() {
		return "SadFaces";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
