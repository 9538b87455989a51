/*
 * Names the FreezeBreath weapon, and getVerbs returns the same static three-verb array on every
 * call.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class FreezeBreath extends Weapon{
	static String[] verbs = {"breathes", "freezes", "freezes and breathes"};

	@Override
	public String getName(){
		return "FreezeBreath";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}
}
