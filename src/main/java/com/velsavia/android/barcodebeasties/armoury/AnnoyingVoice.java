/*
 * Names the Annoying Voice weapon and returns its shared static array of two verbs.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class AnnoyingVoice extends Weapon{
	static String[] verbs = {"disagrees with", "monotones at"};

	@Override
	public String getName(){
		return "Annoying Voice";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}
}
