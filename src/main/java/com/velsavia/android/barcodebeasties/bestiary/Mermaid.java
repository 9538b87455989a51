/*
 * Mermaid battler labelled "Mermaid", armed only with Splash and given the possessive "her".
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Splash;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Mermaid extends Battler {

	Mermaid() {
		super();
	};
	Mermaid(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new one-element list holding a new Splash.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Splash());
		return al;
	}
	@Override
	public String getPossesiveNoun() {
		return "her";
	}
	@Override
	public String getRace() {
		return "Mermaid";
	}
}
