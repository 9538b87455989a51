/*
 * Mummy battler labelled "Mummy" that attacks with Howling and Chilling.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Chilling;
import com.velsavia.android.barcodebeasties.armoury.Howling;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Mummy extends Battler {

	Mummy() {
		super();
	};
	Mummy(long seed) {
		super(seed);
	}
	
	/**
	 * Each call builds a new list with Howling first, then Chilling; Skeleton uses the same two
	 * weapons in the reverse order.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Howling());
		al.add(new Chilling());
		return al;
	}
	@Override
	public String getRace() {
		return "Mummy";
	}
}
