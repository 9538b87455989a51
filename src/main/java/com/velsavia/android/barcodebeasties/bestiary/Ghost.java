/*
 * A Battler kind with race "Ghost" and weapons Howling then Chilling; once resetStats stores the
 * list, fight rolls damage with Howling and may name either weapon in its message.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Chilling;
import com.velsavia.android.barcodebeasties.armoury.Howling;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Ghost extends Battler
{
	
		Ghost() {
		super();
	}
	
		Ghost(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
							
			al.add(new Howling());
			al.add(new Chilling());
			return al;
		}
		@Override
		public String getRace()
		{
			return "Ghost";
		}
		
		
		
	}
