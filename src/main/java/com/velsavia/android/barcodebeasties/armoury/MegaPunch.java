/*
 * Names the Mega Punch weapon, and every call to getVerbs returns one shared three-verb array.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class MegaPunch extends Weapon{
	static String[] verbs = {"bashes", "smacks", "hits"};

	@Override
	public String getName(){
		return "Mega Punch";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}
}
