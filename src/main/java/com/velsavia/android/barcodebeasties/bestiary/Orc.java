/*
 * Orc battler labelled "Orc" whose only weapon is an axe.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Axe;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Orc extends Battler {

	Orc() {
		super();
	};
	Orc(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new one-element list with a new Axe; Ogre builds the same list.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Axe());
		return al;
	}
	@Override
	public String getRace() {
		return "Orc";
	}
}
