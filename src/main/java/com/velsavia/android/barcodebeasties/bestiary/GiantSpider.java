/*
 * A Battler kind with race "Giant Spider" and weapons Teeth then Fangs; once resetStats stores the
 * list, fight rolls damage with Teeth and may name either weapon.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Fangs;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class GiantSpider extends Battler
{

		GiantSpider() {
		super();
	}	
		GiantSpider(long seed) 
		{
			super(seed);
		}		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();			
			
			al.add(new Teeth());
			al.add(new Fangs());
			return al;
		}
		@Override
		public String getRace()
		{
			return "Giant Spider";
		}
		
	}
