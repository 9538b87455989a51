/*
 * Names the ShowWad weapon and returns its shared static array of two verb phrases.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class WadShow extends Weapon{
	static String[] verbs = {"waves wad at", "show payslip at"};

	@Override
	public String getName(){
		return "ShowWad";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}
}
