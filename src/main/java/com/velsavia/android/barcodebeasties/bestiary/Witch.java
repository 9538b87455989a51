/*
 * A Witch Battler: getRace reports Witch, getPossesiveNoun returns her, and getWeapons builds a
 * Wand and a Magic.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Wand;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Witch extends Battler {

	Witch(long seed) {
		super(seed);
	}
	
	Witch() {};
	
	@Override
	public String getPossesiveNoun() {
		return "her";
	}
	@Override
	public ArrayList<Weapon> getWeapons() {
		// The list is built anew on every call, so changing the returned list never affects later
		// calls.
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Wand());
		al.add(new Magic());
		return al;
	}
	@Override
	public String getRace() {
     return "Witch";
    }
}
