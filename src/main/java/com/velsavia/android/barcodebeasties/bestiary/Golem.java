/*
 * A Battler kind with race "Golem" and weapons Rocks, Boulders and StoneFists in that order; once
 * resetStats stores the list, fight rolls damage with Rocks and may name any of the three.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Boulders;
import com.velsavia.android.barcodebeasties.armoury.Rocks;
import com.velsavia.android.barcodebeasties.armoury.StoneFists;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Golem extends Battler
{
	
		Golem() {
		super();
	}
	
		Golem(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
							
			al.add(new Rocks());
			al.add(new Boulders());
			al.add(new StoneFists());
			return al;
		}
		@Override
		public String getRace()
		{
			return "Golem";
		}
		
		
		
	}
