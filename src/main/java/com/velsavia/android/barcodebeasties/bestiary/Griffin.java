/*
 * Griffin battler labelled "Griffin" whose weapons are fire breath, claw and teeth.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.FireBreath;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Griffin extends Battler {

	Griffin() {
		super();
	};
	Griffin(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new three-item list in the fixed order FireBreath, Claw, Teeth, with new
	 * weapon objects each time.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new FireBreath());
		al.add(new Claw());
		al.add(new Teeth());
		return al;
	}
	@Override
	public String getRace() {
		return "Griffin";
	}
}
