/*
 * A Battler kind with race "Crocodile" and weapons Teeth then Claw. It is absent from
 * BattlerFactory's prototype list, so createBattler(seed) never produces it.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Crocodile extends Battler
{
	
		Crocodile() {
		super();
	}

		Crocodile(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
		
			al.add(new Teeth());
			al.add(new Claw());
			
			return al;
		}
		
		@Override
		public String getRace()
		{
			return "Crocodile";
		}
		
		
	}
