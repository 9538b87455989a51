/*
 * Service robot battler whose race label is "Serv-Bot", armed with Sparks and RoboClaws.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.RoboClaws;
import com.velsavia.android.barcodebeasties.armoury.Sparks;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class ServBot extends Battler {

	ServBot() {
		super();
	}

	/**
	 * Public, unlike the no-argument constructor, so code outside this package can build one from
	 * a seed.
	 */
	public ServBot(long seed) {
		super(seed);
	}

	/**
	 * Each call builds a new list with Sparks first, then RoboClaws.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Sparks());
		al.add(new RoboClaws());
		return al;
	}

	@Override
	public String getRace() {
		return "Serv-Bot";
	}
}
