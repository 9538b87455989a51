/*
 * Mage battler labelled "Mage" whose only weapon is a wand.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Wand;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Mage extends Battler {

	Mage() {
		super();
	};
	Mage(long seed) {
		super(seed);
	}
	
	/**
	 * Each call makes a new Wand and wraps it in a new single-element list.
	 */
	public ArrayList<Weapon> getWeapons() {
		Weapon w = new Wand();
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(w);
		return al;
	}

	@Override
	public String getRace() {
		return "Mage";
	}
}
