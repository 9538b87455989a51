/*
 * SpookyTree battler race: the no-argument constructor sets race to "SpookyTree", and getWeapons
 * returns a new list of Howling then Roots.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Howling;
import com.velsavia.android.barcodebeasties.armoury.Roots;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class SpookyTree extends com.velsavia.android.barcodebeasties.bestiary.Battler{
	private static final long serialVersionUID = 6837338579442640098L;
	public static final String RACE_SPOOKY_TREE = "SpookyTree";
	SpookyTree(){
		race = RACE_SPOOKY_TREE;
	}
	SpookyTree(long random_seed){
		super(random_seed);
	}

	@Override
	public ArrayList<Weapon> getWeapons(){
		// A fresh list on each call, so callers may add or remove weapons without changing what
		// the next call returns.
		ArrayList<Weapon> result = new ArrayList<Weapon>();
		result.add(new Howling());
		result.add(new Roots());
		return result;
	}
}
