/*
 * Defines a weapon with two long verb phrases split over source lines and a fixed display name.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Ticket extends Weapon {
	static String[] verbs = { "gives parking ticket to",
			"gives fine for parking on a double yellow line to" }; 

	@Override
	public String getLongName() {
		return "Ticket";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
