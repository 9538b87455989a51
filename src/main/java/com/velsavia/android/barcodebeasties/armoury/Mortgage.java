/*
 * Names the Mortgage/Loan weapon and returns its static array of three verb phrases, not a copy.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Mortgage extends Weapon{
	static String[] verbs = {"refuses loan application for", "reposseses house of", "applies bank charges to"};

	@Override
	public String getName(){
		return "Mortgage/Loan";
	}

	@Override
	public String[] getVerbs() {
		return verbs;
	}
}
