/*
 * A Battler kind with race "Dragon" and weapons FireBreath then Claw. It is entry 0 of
 * BattlerFactory's 40 prototypes, so a seed maps to it when the factory's index roll is 0.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.FireBreath;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Dragon extends Battler
{
	
		Dragon() {
		super();
	}
	
		Dragon(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
							
			al.add(new   FireBreath());
			al.add(new   Claw());
			
			return al;
		}
		@Override
		public String getRace()
		{
			return "Dragon";
		}
		
		
		
	}
