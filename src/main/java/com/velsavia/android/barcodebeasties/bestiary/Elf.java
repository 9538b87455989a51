/*
 * A Battler kind with race "Elf" whose only weapon is Bow, so every hit uses it; its possessive
 * noun is "her", which fight puts in the hit message.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Bow;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Elf extends Battler
{
	
		Elf() {
		super();
	}
		Elf(long seed) 
		{
			super(seed);
			
		}		
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
			
			al.add(new Bow());
			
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
			return "Elf";
		}
		
		
	}
