/*
 * Skeleton battler labelled "Skeleton" that attacks with Chilling and Howling.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Chilling;
import com.velsavia.android.barcodebeasties.armoury.Howling;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Skeleton extends Battler {

	Skeleton(long seed) {
		super(seed);
	}

	Skeleton() {
		super();
	}
	
	/**
	 * Each call builds a new list with Chilling first, then Howling; Mummy uses the same pair in
	 * the reverse order.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Chilling());
		al.add(new Howling());
		return al;
	}

	@Override
	public String getRace() {
		return "Skeleton";
	}
}
