/*
 * Defines a weapon with two biting verbs, which are a subset of the verbs Teeth uses.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Fangs extends Weapon {
	static String[] verbs = { "bites", "chomps" }; 

	@Override
	public String getLongName() {
		return "Fangs";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
