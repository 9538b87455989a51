/*
 * Monkey battler labelled "Monkey" whose two weapons are Bananas and MonkeyBars.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Bananas;
import com.velsavia.android.barcodebeasties.armoury.MonkeyBars;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Monkey extends Battler {

	Monkey() {
		super();
	};
	Monkey(long seed) {
		super(seed);
	}
	
	/**
	 * Each call builds a new two-item list, Bananas first and then MonkeyBars, with new weapon
	 * objects.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Bananas());
		al.add(new MonkeyBars());
		return al;
	}
	@Override
	public String getRace() {
		return "Monkey";
	}
}
