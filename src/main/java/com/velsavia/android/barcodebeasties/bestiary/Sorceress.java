/*
 * Sorceress battler labelled "Sorceress" with a wand and Magic, whose possessive is "her".
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Wand;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Sorceress extends Battler {

	Sorceress(long seed) {
		super(seed);
	}

	Sorceress() {
		super();
	}
	
	/**
	 * Each call returns a new list with Wand first, then Magic, the same pair as Sorceror.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Wand());
		al.add(new Magic());
		return al;
	}
	@Override
	public String getPossesiveNoun() {
		return "her";
	}
	
	@Override
	public String getRace() {
		return "Sorceress";
	}
}
