/*
 * Tiger battler labelled "Tiger" whose only weapon is Teeth.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Tiger extends Battler {

	Tiger() {
		super();
	};
	Tiger(long seed) {
		super(seed);
	}
	

	@Override
	public String getRace() {
		return "Tiger";
	}

	/**
	 * Each call returns a new one-element list holding a new Teeth.
	 */
	@Override
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Teeth());
		return al;
	}

}
