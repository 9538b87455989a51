/*
 * SuperHero battler race: the no-argument constructor sets race to "SuperHero", and getWeapons
 * returns a new list of LaserVision, FreezeBreath and MegaPunch, in that order.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.FreezeBreath;
import com.velsavia.android.barcodebeasties.armoury.LaserVision;
import com.velsavia.android.barcodebeasties.armoury.MegaPunch;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class SuperHero extends com.velsavia.android.barcodebeasties.bestiary.Battler{
	private static final long serialVersionUID = -5394208311228596205L;
	public static final String RACE_SUPERHERO = "SuperHero";
	SuperHero(){
		race = RACE_SUPERHERO;
	}
	SuperHero(long random_seed){
		super(random_seed);
	}

	@Override
	public ArrayList<Weapon> getWeapons(){
		// Built anew on each call, so a caller changing the list leaves later calls unaffected.
		ArrayList<Weapon> result = new ArrayList<Weapon>();
		result.add(new LaserVision());
		result.add(new FreezeBreath());
		result.add(new MegaPunch());
		return result;
	}
}
