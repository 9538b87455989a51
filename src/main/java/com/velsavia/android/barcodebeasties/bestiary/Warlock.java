/*
 * Warlock battler labelled "Warlock" armed with fire breath and Magic.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.FireBreath;
import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Warlock extends Battler {

	Warlock() {
		super();
	};
	Warlock(long seed) {
		super(seed);
	}

	/**
	 * Each call builds a new list with FireBreath first, then Magic, using new weapon objects.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new FireBreath());
		al.add(new Magic());
		return al;
	}

	@Override
	public String getRace() {
		return "Warlock";
	}
}
