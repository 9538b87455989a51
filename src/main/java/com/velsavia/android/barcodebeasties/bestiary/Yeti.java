/*
 * A Yeti Battler: getRace reports Yeti, and getWeapons builds a new list of Claw and Teeth on each
 * call, so callers never share one list.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Yeti extends Battler {
	
	Yeti() {};

    Yeti(long seed) {
		super(seed);
	}
	
	@Override
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Claw());
		al.add(new Teeth());
		return al;
	}
	@Override
	public String getRace() {
     return "Yeti";
    }
}
