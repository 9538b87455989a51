/*
 * Defines a weapon with three verbs that span two source lines but form one static array.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class MonkeyBars extends Weapon {
	static String[] verbs = { "climbs over", "throws bananas as",
			"leaps all over" }; 

	@Override
	public String getLongName() {
		return "MonkeyBars";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}

}
