/*
 * Ninja battler labelled "Ninja" carrying a sword, shuriken and nunchaku.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Nunchuka;
import com.velsavia.android.barcodebeasties.armoury.Shuriken;
import com.velsavia.android.barcodebeasties.armoury.Sword;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Ninja extends Battler {

	Ninja() {
		super();
	};
	Ninja(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new three-item list in the order Sword, Shuriken, Nunchuka, with new
	 * weapon objects.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Sword());
		al.add(new Shuriken());
		al.add(new Nunchuka());
		return al;
	}

	@Override
	public String getRace() {
		return "Ninja";
	}
}
