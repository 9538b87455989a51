/*
 * A Battler kind with race "Chimera" and weapons Teeth then Claw; once resetStats stores the list,
 * fight rolls damage with Teeth and draws the named weapon and verb from both.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Chimera extends Battler
{
	
		Chimera() {
		super();
	}
	
		Chimera(long seed) 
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
			return "Chimera";
		}
		
		
		
	}
