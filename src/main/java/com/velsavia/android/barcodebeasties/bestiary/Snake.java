/*
 * Snake battler labelled "Snake" whose only weapon is Teeth.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Snake extends Battler {

	Snake() {
		super();
	};
	Snake(long seed) {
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
		return "Snake";
	}	
}
