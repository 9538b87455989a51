/*
 * A Battler kind with race "Gargoyle" and weapons Teeth then Claw; once resetStats stores the
 * list, fight rolls damage with Teeth and may name either weapon.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Gargoyle extends Battler
{
	
		Gargoyle() {
		super();
	}
	
		Gargoyle(long seed) 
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
			return "Gargoyle";
		}
		
		
		
	}
