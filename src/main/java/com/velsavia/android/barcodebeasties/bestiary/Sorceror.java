/*
 * Sorcerer battler armed with a wand and Magic; only its race text and possessive differ from
 * Sorceress.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Wand;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Sorceror extends Battler {

	Sorceror(long seed) {
		super(seed);
	}

	Sorceror() {
		super();
	}
	
	/**
	 * Each call returns a new list with Wand first, then Magic.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Wand());
		al.add(new Magic());
		return al;
	}
	
	@Override
	public String getRace() {
		return "Sorcerer";
	}
}
