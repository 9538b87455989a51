/*
 * A Battler kind with race "Clown" and weapons Jokes then SadFaces; once resetStats stores the
 * list, fight rolls damage with Jokes and may name either weapon in its message.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Jokes;
import com.velsavia.android.barcodebeasties.armoury.SadFaces;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Clown extends Battler
{
	
		Clown() {
		super();
	}
	
		Clown(long seed) 
		{
			super(seed);
		}
		
		@Override
		public ArrayList<Weapon> getWeapons()
		{
			ArrayList<Weapon> al = new ArrayList<Weapon>();
					
			al.add(new Jokes());
			al.add(new SadFaces());
			
			return al;
		}
		
		@Override
		public String getRace()
		{
			return "Clown";
		}
		
		
		
	}
