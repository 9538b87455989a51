/*
 * Troll battler labelled "Troll" with claws and teeth, whose possessive is "her".
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Troll extends Battler {

	Troll() {
		super();
	};
	Troll(long seed) {
		super(seed);
	}
	
	/**
	 * Each call builds a new list with Claw first, then Teeth.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Claw());
		al.add(new Teeth());
		return al;
	}
	@Override
	public String getPossesiveNoun() {
		return "her";
	}
	
	@Override
	public String getRace() {
		return "Troll";
	}
}
