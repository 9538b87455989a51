/*
 * Names the RoboLasers weapon, and getVerbs returns a shared static array of three verb phrases.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class RoboLasers extends Weapon{
	static String[] verbs = {"zaps at", "beams at", "flashes at"};

	@Override
	public String getName(){
		return "RoboLasers";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}
}
