/*
 * Unicorn battler labelled "Unicorn" whose only weapon is Magic.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Unicorn extends Battler {

	Unicorn() {
		super();
	};
	Unicorn(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new one-element list with a new Magic; Pixie builds the same list.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Magic());
		return al;
	}
	@Override
	public String getRace() {
		return "Unicorn";
	}
}
