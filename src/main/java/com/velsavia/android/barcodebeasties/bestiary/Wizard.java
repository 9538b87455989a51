/*
 * A Wizard Battler whose getWeapons returns a freshly built list holding only Magic, and whose
 * getRace reports Wizard.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Wizard extends Battler {

	Wizard() {};

	Wizard(long seed) {
		super(seed);
	}
	
	@Override
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Magic());
		return al;
	}
	@Override
	public String getRace() {
     return "Wizard";
    }
}
