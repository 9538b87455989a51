/*
 * A Battler kind with race "Broccoli" and weapons Vitamins then Roots; resetStats stores this
 * list, so fight rolls damage with Vitamins while its message may name either weapon.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Roots;
import com.velsavia.android.barcodebeasties.armoury.Vitamins;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Broccoli extends Battler
{
	
		Broccoli() {
		super();
	}
	
		Broccoli(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
							
			al.add(new Vitamins());
			al.add(new Roots());
			return al;
		}
		@Override
		public String getRace()
		{
			return "Broccoli";
		}
		
		
		
	}
