/*
 * A Battler kind with race "Demon" and weapons FireBreath, Sword and Claw in that order; once
 * resetStats stores the list, fight rolls damage with FireBreath and may name any of the three.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.FireBreath;
import com.velsavia.android.barcodebeasties.armoury.Sword;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Demon extends Battler
{
	
		Demon() {
		super();
	}
	
		Demon(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
							
			al.add(new FireBreath());
			al.add(new Sword());
			al.add(new Claw());
			
			return al;
		}
		@Override
		public String getRace()
		{
			return "Demon";
		}
		
		
		
	}
