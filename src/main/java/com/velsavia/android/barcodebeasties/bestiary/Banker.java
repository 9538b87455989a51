/*
 * Banker battler race: both constructors set race to "Banker", and getWeapons returns a new list
 * of Mortgage, WadShow and Lectures, in that order.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Lectures;
import com.velsavia.android.barcodebeasties.armoury.Mortgage;
import com.velsavia.android.barcodebeasties.armoury.WadShow;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Banker extends Battler{
	private static final long serialVersionUID = 7706890372096181535L;
	public static final String RACE_BANKER = "Banker";
	Banker(){
		race = RACE_BANKER;
	}
	Banker(long random_seed){
		// The Battler constructor runs first and race is set afterwards, so "Banker" is the value
		// that remains.
		super(random_seed);
		race = RACE_BANKER;
	}
	
	@Override
	public ArrayList<Weapon> getWeapons(){
		ArrayList<Weapon> result = new ArrayList<Weapon>();
		result.add(new Mortgage());
		result.add(new WadShow());
		result.add(new Lectures());
		return result;
	}
}
