/*
 * Names the Laser Vision weapon and hands out its one static array of four verbs.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class LaserVision extends Weapon{
	static String[] verbs = {"zaps", "stare", "lasers", "x-rays"};

	@Override
	public String getName(){
		return "Laser Vision";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}
}
