/*
 * Vampire battler labelled "Vampire" whose only weapon is Teeth and whose possessive is "her".
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Vampire extends Battler {
	Vampire() {
		super();
	}
	Vampire(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new one-element list holding a new Teeth.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Teeth());
		return al;
	}
	@Override
	public String getRace() {
		return "Vampire";
	}
	@Override
	public String getPossesiveNoun() {
		return "her";
	}

}
