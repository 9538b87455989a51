/*
 * Maps a seed to a battler. A static list of prototypes, built once with seed 0, is indexed by a
 * Random seeded with seed + 1, and the chosen prototype's class is instantiated fresh and given
 * stats from the seed. Other entry points build a battler from explicit server values, apply
 * seeded stats to an existing battler, or parse one from battler XML at a URL.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import android.util.Log;

import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import javax.xml.parsers.SAXParserFactory;

public class BattlerFactory 
{
	private static final String TAG = "BattlerFactory";
	/**
	 * Prototypes used only for their classes; the list order decides which race each seed maps to,
	 * so inserting or reordering entries changes the race of existing seeds.
	 */
	static ArrayList<Battler> beasts;
	/**
	 * Fills beasts only on first construction; later instances reuse the same list.
	 */
	public BattlerFactory() 
	{			
		if(beasts == null)
		{
			Log.v(TAG,"Instantiating primary beast list");
			beasts = new ArrayList<Battler>();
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
	public static Battler createBattler(long seed) 
	{
		if (beasts == null)
			new BattlerFactory();
		Battler ret = null;
		
		// Seeded with seed + 1, a different stream from the Random(seed) that resetStats draws
		// stats from; with the 40 prototypes the index is 0..39.
		Random r = new Random(1 + seed);
		int t = r.nextInt(beasts.size());
		Battler b = beasts.get(t);
		
        try {
        	// newInstance calls the class's no-argument constructor, which leaves stats unset
        	// until resetStats fills them; on a reflection failure the trace is printed and null
        	// is returned.
        	ret = b.getClass().newInstance().resetStats(seed);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
        

		return ret;
		
     }

	/**
	 * A battler with exactly these values, server-resident through its key.
	 */
	public static Battler createBattler(String server_key, String race, String name, int level,
			int health_points, int attack, int defence, ArrayList<Weapon> weapons, String notes)
	{
		// Seed stays 0 and nothing is rolled; setHealthPoints sets both full and current health,
		// and the weapons list is stored as given, without a copy.
		Battler b = new Battler();
		b.setServerKey(server_key);
		b.setRace(race);
		b.setName(name);
		b.setLevel(level);
		b.setHealthPoints(health_points);
		b.setAttackScore(attack);
		b.setDefenceScore(defence);
		b.weapons = weapons;
		b.notes = notes;
		return b;
	}

	/**
	 * Gives the battler the stats its seed makes; seed 0 (a server beast) leaves it as it is.
	 */
	public static void setStats(Battler b, long seed)
	{
		if (seed != 0)
			b.resetStats(seed);
	}

	/**
	 * The battler on a page of battler XML, or null when the page can't be read or parsed.
	 */
	public static Battler createBattlerFromURL(URL url)
	{
		BeastyXMLHandler handler = new BeastyXMLHandler();
		try {
			// Failures in opening the stream, setting up the parser or parsing malformed XML all
			// end in the catch below and give null.
			SAXParserFactory.newInstance().newSAXParser().parse(url.openStream(), handler);
		} catch (Exception e) {
			Log.e(TAG, "Can't read battler from " + url + ": " + e);
			return null;
		}
		return handler.getParsedData().battler;
	}
}
