/*
 * Zombie battler race: the no-argument constructor sets race to "Zombie", and getWeapons returns a
 * new list of Howling then Chilling.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Chilling;
import com.velsavia.android.barcodebeasties.armoury.Howling;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Zombie extends com.velsavia.android.barcodebeasties.bestiary.Battler{
	private static final long serialVersionUID = -3005517324457410338L;
	public static final String RACE_ZOMBIE = "Zombie";
	Zombie(){
		race = RACE_ZOMBIE;
	}
	Zombie(long random_seed){
		super(random_seed);
	}

	@Override
	public ArrayList<Weapon> getWeapons(){
		// A fresh list on each call, so callers can change it without affecting what later calls
		// return.
		ArrayList<Weapon> result = new ArrayList<Weapon>();
		result.add(new Howling());
		result.add(new Chilling());
		return result;
	}
}
