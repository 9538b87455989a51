/*
 * Gorgon battler: getRace gives "Gorgon" and getWeapons gives a new Teeth followed by a new Claw.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Gorgon extends Battler {

	Gorgon() {
		super();
	};
	Gorgon(long seed) {
		super(seed);
	}
	
	/**
	 * Each call builds a new list with new weapons, so changing one result leaves later ones
	 * untouched.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Teeth());
		al.add(new Claw());
		return al;
	}
	@Override
	public String getRace() {
		return "Gorgon";
	}
}
