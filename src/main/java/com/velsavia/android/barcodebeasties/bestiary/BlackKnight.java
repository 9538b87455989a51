/*
 * A Battler kind with race "Black Knight" and weapons Sword, Knife and Nunchuka in that order;
 * after resetStats stores the list, Sword is the weapon whose damage fight rolls.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Knife;
import com.velsavia.android.barcodebeasties.armoury.Nunchuka;
import com.velsavia.android.barcodebeasties.armoury.Sword;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class BlackKnight extends Battler
{
	
		BlackKnight() {
		super();
	}

		public BlackKnight(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
							
			al.add(new Sword());
			al.add(new Knife());
			al.add(new Nunchuka());
			
			return al;
		}
		@Override
		public String getRace()
		{
			return "Black Knight";
		}
		
		
		
	}
