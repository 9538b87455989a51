/*
 * A Battler kind with race "Genie" whose only weapon is Magic, so every hit uses it; its
 * possessive noun is "her", which fight puts in the hit message.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Magic;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Genie extends Battler
{
	
		Genie() {
		super();
	}
		Genie(long seed) 
		{
			super(seed);
			
		}		
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
			
			al.add(new Magic());
			return al;
		}
		@Override
		public String getPossesiveNoun()
		{
			return "her";
		}
		@Override
		public String getRace()
		{
			return "Genie";
		}
		
		
	}
