/*
 * Pirate battler race: the no-argument constructor sets race to "Pirate", and getWeapons returns a
 * new single-element list holding a Sword.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Sword;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Pirate extends com.velsavia.android.barcodebeasties.bestiary.Battler{
	
	private static final long serialVersionUID = 3923348823089077862L;
	public static final String RACE_PIRATE = "Pirate";
	Pirate(){
		race = RACE_PIRATE;
	}
	Pirate(long random_seed){
		super(random_seed);
	}

	@Override
	public ArrayList<Weapon> getWeapons(){
		// A fresh list on each call, so callers can change it without affecting later calls.
		ArrayList<Weapon> result = new ArrayList<Weapon>();
		result.add(new Sword());
		return result;
	}
}
