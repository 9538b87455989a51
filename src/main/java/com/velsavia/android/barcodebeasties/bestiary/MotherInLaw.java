/*
 * MotherInLaw battler whose race label is "MotherInLaw", written without spaces, and whose
 * possessive is "her".
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.FireBreath;
import com.velsavia.android.barcodebeasties.armoury.Lectures;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class MotherInLaw extends Battler {

	MotherInLaw() {
		super();
	};
	MotherInLaw(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new three-item list in the order FireBreath, Claw, Lectures, with new
	 * weapon objects.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new FireBreath());
		al.add(new Claw());
		al.add(new Lectures());
		return al;
	}
	@Override
	public String getPossesiveNoun() {
		return "her";
	}
	@Override
	public String getRace() {
		return "MotherInLaw";
	}
}
