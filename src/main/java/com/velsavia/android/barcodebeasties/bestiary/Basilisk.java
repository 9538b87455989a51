/*
 * A Battler kind whose race is "Basilisk" and whose weapons are Teeth then Claw; resetStats stores
 * this list, so fight rolls damage with Teeth and draws the named weapon and verb from both.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Claw;
import com.velsavia.android.barcodebeasties.armoury.Teeth;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Basilisk extends Battler
{	
	Basilisk() {
		super();
	}
	public Basilisk(long seed) 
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
		return "Basilisk";
	}
	
	
	
}
