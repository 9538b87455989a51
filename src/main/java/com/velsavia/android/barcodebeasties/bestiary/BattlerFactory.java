package com.velsavia.android.barcodebeasties.bestiary;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class BattlerFactory 
{
	private static final String TAG = "BattlerFactory";
	/**
	 * Prototype list shared by all factories and built once on first construction. The seed-0
	 * instances are used only for their class.
	 */
	static ArrayList<Battler> beasts;
	public BattlerFactory() 
	{			
		if(beasts == null)
		{
			Log.v(TAG,"Instantiating primary beast list");
			beasts = new ArrayList<Battler>();
			// A seed's race is its index in this list, so reordering or inserting entries changes
			// which beast a seed yields.
			beasts.add(new Dragon(0));
			beasts.add(new Ghost(0));
			beasts.add(new Ghoul(0));
			beasts.add(new GiantAnt(0));
			beasts.add(new SchoolBus(0));
			
			beasts.add(new Elf(0));
			beasts.add(new Samurai(0));
			
			beasts.add(new Mage(0));
			beasts.add(new Ninja(0));
			beasts.add(new Skeleton(0));
			beasts.add(new Sorceress(0));
			beasts.add(new ServBot(0));
			beasts.add(new Warrior(0));
			beasts.add(new Werewolf(0));
			
			beasts.add(new Gorgon(0));
			beasts.add(new Demon(0));
			
			beasts.add(new Ogre(0));
			beasts.add(new Genie(0));
			beasts.add(new Unicorn(0));
			beasts.add(new GiantSpider(0));
			beasts.add(new Basilisk(0));
			
			beasts.add(new GiantSquid(0));
			beasts.add(new Chimera(0));
			beasts.add(new Clown(0));
			beasts.add(new Minotaur(0));
			beasts.add(new Gargoyle(0));
			beasts.add(new Goblin(0));
			beasts.add(new Griffin(0));
			beasts.add(new Mermaid(0));
			beasts.add(new MotherInLaw(0));
			beasts.add(new Mummy(0));
			beasts.add(new Broccoli(0));
			beasts.add(new Golem(0));
			beasts.add(new TrafficWarden(0));
			beasts.add(new Trex(0));
			beasts.add(new Monkey(0));
			beasts.add(new Vampire(0));
			beasts.add(new Orc(0));
			
			beasts.add(new Sorceror(0));
			beasts.add(new BlackKnight(0));
		}
	
	}
	public Battler createBattler(long seed) 
	{
		Battler ret = null;
		
		// The race is picked from seed+1, while the stats use the seed itself.
		Random r = new Random(1 + seed);
		int t = r.nextInt(beasts.size());
		Battler b = beasts.get(t);
		
        try {
        	Class<? extends Battler> bc;
			bc = b.getClass();

        	// Each race needs a no-argument constructor. If reflection fails, null is returned.
        	Battler b2 = bc.newInstance();
        	
        	ret = b2.resetStats(seed);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
        

		return ret;
		
     }

}
