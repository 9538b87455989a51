/*
 * A Battler kind with race "Giant Squid" and weapons Tentacles then Beak; once resetStats stores
 * the list, fight rolls damage with Tentacles and may name either weapon in its message.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Beak;
import com.velsavia.android.barcodebeasties.armoury.Tentacles;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class GiantSquid extends Battler
{
	
		GiantSquid() {
		super();
	}
	
		GiantSquid(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
					
			al.add(new Tentacles());
			al.add(new Beak());
			return al;
		}
		@Override
		public String getRace()
		{
			return "Giant Squid";
		}
		
		
		
	}
