/*
 * Fairy battler race whose constructors set race to "Fairy", with "her" as possessive noun and a
 * single Magic weapon.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Fairy extends com.velsavia.android.barcodebeasties.bestiary.Battler{
	
	private static final long serialVersionUID = 4116858938919612010L;
	public static final String RACE_FAIRY = "Fairy";
	Fairy(){
		race = RACE_FAIRY;
	}
	Fairy(long random_seed){
		super(random_seed);
		race = RACE_FAIRY;
	}

	@Override
	public String getPossesiveNoun(){
		return "her";
	}

	@Override
	public ArrayList<Weapon> getWeapons(){
		// Built anew on each call, so changing the returned list never affects the fairy.
		ArrayList<Weapon> result = new ArrayList<Weapon>();
		result.add(new Magic());
		return result;
	}
}
