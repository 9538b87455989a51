/*
 * Minotaur battler labelled "Minotaur" that fights with teeth, claws and horns.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Horns;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Minotaur extends Battler {

	Minotaur() {
		super();
	};
	Minotaur(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new list in the order Teeth, Claw, Horns; it is the only shown battler
	 * with Horns.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Teeth());
		al.add(new Claw());
		al.add(new Horns());
		return al;
	}

	@Override
	public String getRace() {
		return "Minotaur";
	}
}
