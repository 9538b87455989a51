/*
 * T-Rex battler whose race label is written "T-Rex" and whose weapons are teeth and claws.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Trex extends Battler {

	Trex() {
		super();
	}

	Trex(long seed) {
		super(seed);
	}

	/**
	 * Each call builds a new list with Teeth first, then Claw.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Teeth());
		al.add(new Claw());

		return al;
	}

	@Override
	public String getRace() {
		return "T-Rex";
	}
}
