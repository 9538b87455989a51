/*
 * A Battler kind with race "Giant Ant" and weapons Teeth then Claw; BattlerFactory instantiates it
 * through the no-argument constructor, and resetStats then stores this list.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class GiantAnt extends Battler
{
	
		GiantAnt(long seed) {
		super(seed);
	}
	GiantAnt() {
	}
		@Override
		public String getRace()
		{
			return "Giant Ant";
		}
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
						
			al.add(new Teeth());
			al.add(new Claw());
			return al;
		}
		
		
	}
