/*
 * Warrior battler labelled "Warrior" whose only weapon is a sword.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Sword;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Warrior extends Battler {

	Warrior(long seed) {
		super(seed);
	}
	Warrior() {
		super();
	}
	
	/**
	 * Each call returns a new one-element list with a new Sword.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Sword());
		return al;
	}

	@Override
	public String getRace() {
		return "Warrior";
	}
}
