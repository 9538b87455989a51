/*
 * Werewolf battler labelled "Werewolf" that fights with teeth and claws.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Werewolf extends Battler {

	Werewolf(long seed) {
		super(seed);
	}
	Werewolf() {
		super();
	}
	
	/**
	 * Each call builds a new list with Teeth first, then Claw, the same weapons and order as
	 * Gorgon and Trex.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Teeth());
		al.add(new Claw());
		return al;
	}

	@Override
	public String getRace() {
		return "Werewolf";
	}

}
