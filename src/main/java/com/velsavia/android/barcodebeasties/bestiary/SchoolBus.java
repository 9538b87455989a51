/*
 * School bus battler whose race label is "School Bus", with a space, and whose weapons are Tyre,
 * Bumper and ExhaustFumes.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Bumper;
import com.velsavia.android.barcodebeasties.armoury.ExhaustFumes;
import com.velsavia.android.barcodebeasties.armoury.Tyre;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class SchoolBus extends Battler {

	SchoolBus() {
		super();
	}

	/**
	 * Public, unlike the no-argument constructor, so code outside this package can build one from
	 * a seed.
	 */
	public SchoolBus(long seed) {
		super(seed);
	}

	/**
	 * Each call returns a new list in the order Tyre, Bumper, ExhaustFumes.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Tyre());
		al.add(new Bumper());
		al.add(new ExhaustFumes());
		return al;
	}

	@Override
	public String getRace() {
		return "School Bus";
	}
}
