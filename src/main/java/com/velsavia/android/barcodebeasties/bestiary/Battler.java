/*
 * Holds a fighting creature's stats and draws them from a seed: resetStats seeds one Random and
 * takes level, hit points, attack and defence from it in a fixed order, then takes the weapon list
 * and race from methods that subclasses override. fight settles one attack against another
 * Battler, using the caller's Random for the hit roll and the battler's own Random for the message
 * wording. The rest copies, compares, writes XML and builds display text, or keeps storage
 * bookkeeping: a server key and a local row id that mark where the battler is kept.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import android.util.Log;

import com.velsavia.android.barcodebeasties.armoury.Sword;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class Battler implements Serializable
{
	private static final String TAG = "BarcodeBeasties Battler";
	/**
	 * Seed the stats were drawn from; getName also seeds the name generator with it while name is
	 * still null.
	 */
	long orig_seed;
	String name;
	ArrayList<Weapon> weapons;
	/**
	 * Current health, lowered by takesDamage; hp keeps the full value.
	 */
	int hitPoints;
	private int attackScore = 0;
	private int defenceScore = 0;
	private int number = 0;
	private int level;
	
	Random random;

	/**
	 * Full health; 0 means not yet rolled, so getHitPoints computes it on its first call.
	 */
	private int hp = 0;

	String race;
	private String signature;
	private String image_url = "";
	/**
	 * Empty means not on the server; isServerResident and compareAll call methods on it, so a null
	 * here throws NullPointerException.
	 */
	private String server_key = "";
	/**
	 * 0 means not stored locally, which is the test isLocallyStored makes.
	 */
	private long db_row_id = 0;
	private int experience = 0;
	String notes;

	public Battler() {
	}
	
	/**
	 * BattlerFactory builds its prototypes with seed 0, so they get no Random, level 0 and null
	 * weapons, and serve only as classes to instantiate.
	 */
	Battler(long seed)
	{
		// A seed of 0 leaves the stats unset
		if(seed == 0)
			Log.v(TAG,"Skipping reset as seed is 0");
		else
			resetStats(seed);

		
	}
	public int getNumber() {return this.number;}

	public void setNumber(int number) {this.number = number;}
	
	/**
	 * Level, hit points, attack and defence all draw from the same Random, so reordering these
	 * calls gives every existing seed different stats. Returns this so BattlerFactory can chain it
	 * after newInstance.
	 */
	public Battler resetStats(long seed)
	{
		orig_seed = seed;
		
		random = new Random(orig_seed);
		
		Log.v(TAG,"Creating with seed "+seed);

		level = generateLevel();
		
		// getName only generates a name when name is null, so a battler that already has a name
		// keeps it across a reset.
		name = getName();
		race = getRace();
		Log.v(TAG, "Name "+name+" Level "+level);

		// getHitPoints caches its result in hp; if hp is already nonzero, for example after
		// setHealthPoints, the old value stays and no hit-point draws happen, which shifts the
		// attack and defence rolls.
		this.hitPoints = getHitPoints();
		
		attackScore = generateAttackScore();
		defenceScore = generateDefenceScore();
		this.weapons = getWeapons();
		
		return this;
	}
	
	/**
	 * d is uniform over 0..1023 and each band is half the size of the one below it: level 1 takes
	 * 512 values, level 2 takes 256, level 9 takes 3 (1..3) and level 10 only d == 0. Example: d =
	 * 100 fails every test up to d < 128, giving level 4.
	 */
	private int generateLevel() 
	{
		int l = 1;
		int d = random.nextInt(1024);
		
		Log.v(TAG, "Level d is "+d);
		
		if(d < 1)
		{
			l = 10;
		}
		else if(d < 4)
		{
			l = 9;
		}
		else if(d < 8)
		{
			l = 8;
		}
		else if(d < 16)
		{
			l = 7;
		}
		else if(d < 32)
		{
			l = 6;
		}
		else if(d < 64)
		{
			l = 5;
		}
		else if(d < 128)
		{
			l = 4;
		}
		else if(d < 256)
		{
			l = 3;
		}
		else if(d < 512)
		{
			l = 2;
		}
		else
		{
			l = 1;
		}
					
		return l;
	}
	
	/**
	 * Default list, which subclasses replace; a new list and new Weapon objects are made on every
	 * call, including the calls inside fight.
	 */
	public ArrayList<Weapon> getWeapons()
	{
		Weapon w = new Sword();
		ArrayList<Weapon> w_list = new ArrayList<Weapon>();

		w_list.add(w);
		return w_list;

	}
	
	public boolean isMale()
	{
		return true;
	}
	/**
	 * Base 1..15 plus one roll per level, where level index i (from 0) adds nextInt(2i+3)+i, a
	 * value in i..3i+2. For level 2 that is 1..15, plus 0..2, plus 1..5, giving 2..22.
	 */
	protected int generateDefenceScore() 
	{
		int ret = getBaseDefenceScore();

		for(int i=0;i<level;i++)
		{
			ret += generateDefenceScoreForLevel(i);
		}
		return ret;
		
		
	}
	protected int generateDefenceScoreForLevel(int i) {
		return random.nextInt(i*2+3) + i;
		
	}
	protected int getBaseDefenceScore() {
		return random.nextInt(15)+1;
	}
	/**
	 * Same formula as defence; resetStats draws it first, just before defence.
	 */
	protected int generateAttackScore() 
	{
		int ret = getBaseAttackScore();

		for(int i=0;i<level;i++)
		{
			ret += generateAttackScoreForLevel(i);
		}
		return ret;
		
	}
	protected int generateAttackScoreForLevel(int i) {
		return random.nextInt(i*2+3) + i;
		
	}
	protected int getBaseAttackScore() {
		return random.nextInt(15)+1;
	}


	/**
	 * Base 1..15 plus, per level index i, nextInt(10i+5)+i, a value in i..11i+4; level 1 gives
	 * 1..19. While hp is 0 this needs random, which only resetStats creates; later calls return hp
	 * without drawing.
	 */
	public int getHitPoints() 
	{
		if(hp == 0)
		{
			int ret = this.getBaseHitPoints();

			for(int i=0;i<level;i++)
			{
				ret += getHitPointsForLevel(i);
			}
			
			hp = ret;
		}
		return hp;
	}
	private int getHitPointsForLevel(int i) 
	{
		return this.random.nextInt(i*10+5)+i;
	}
	private int getBaseHitPoints()
	{
		return this.random.nextInt(15)+1;
	}
	/**
	 * Returns the first of the first two entries that isn't equal to this one; any later entries
	 * are ignored, and the list needs a second entry whenever the first equals this.
	 */
	public Battler pickOpponent(ArrayList<Battler> order) 
	{
		return order.get(0).equals(this) ? order.get(1) : order.get(0);
	}
	
	
	/**
	 * Shows current hit points and the first stored weapon, so weapons needs at least one entry.
	 */
	public String getDetailsString()
	{
		String s = "";

		s += "Name: " + getName()+" / ";
		s += "HP: " + Integer.toString(hitPoints)+" / ";
		s += "Weap " + weapons.get(0);

		return s;
	}
	/**
	 * Damage comes from the first stored weapon and is rolled before the hit test; on a miss the
	 * returned damage is reset to 0.
	 */
	public TurnDescription fight(Battler opponent, Random r) 
	{
		int damage = weapons.get(0).damage(r);
		String turnString = "";
		
		Log.d(TAG, "Comparing "+attackScore+ " with "+defenceScore);
		
		// Wording only: the weapon and verb in the message are drawn with this battler's own
		// random from a fresh getWeapons list, apart from weapons.get(0), whose damage was rolled
		// above.
		Weapon w = getWeapons().get(random.nextInt(getWeapons().size()));
		String s = w.getVerbs()[random.nextInt(w.getVerbs().length)];

		// Hits only when the attack roll is strictly greater than the defence roll; with attack 10
		// and defence 4, rolls of 7 and 3 hit, and equal rolls miss. Both scores must be positive,
		// or nextInt throws.
		if( r.nextInt(this.attackScore) > r.nextInt(opponent.defenceScore) )
		{
			
			turnString += getName()+" "+s+" "+opponent.getName()+" with "+getPossesiveNoun()+" "+w.getLongName()+" for "+Integer.toString(damage)+" damage"+"\n";	
			opponent.takesDamage(damage);
		}
		else
		{
			turnString += getName()+" misses !"+"\n";	
			damage = 0;
		}
		
		System.out.println(turnString);
		
		return new TurnDescription(turnString,damage);
	}
	/**
	 * Lowers only current health, possibly below zero; hp keeps the full value.
	 */
	private void takesDamage(int damage) {
		this.hitPoints -= damage;
	}
	/**
	 * Zero or any negative value counts as dead, since damage can take hitPoints below zero.
	 */
	public boolean isDead() 
	{
		return hitPoints < 1;
	}
	/**
	 * Nine leading newlines, then name and race, attack and defence, current HP and level, then
	 * the weapon names.
	 */
	public String getDisplayDetails() 
	{
		String ret = "";
		
		String a = "\n";
		
		ret += a; 
		ret += a; 
		ret += a; 
		ret += a; 
		ret += a; 
		ret += a; 
		ret += a; 
		ret += a; 
		ret += a;
		
		ret += getName()+" - "+getRace()+"\n";
		ret += "Att:"+Integer.toString(this.attackScore)+"    ";
		ret += "Def:"+Integer.toString(this.defenceScore)+"\n";
		ret += "HP:" + Integer.toString(this.hitPoints)+"   ";
		ret += "Lvl:" + Integer.toString(this.level)+"\n";
		ret += getDisplayTextForWeapons()+"\n";
	
		return ret;
		
	}
	/**
	 * Joins the long names with commas and cuts off the final comma; an empty list makes
	 * substring(0, -1) throw, and a null list throws in the loop.
	 */
	public String getDisplayTextForWeapons() 
	{
		String ret = "";
		
		for( Weapon w : this.weapons)
		{
			ret += w.getLongName()+",";
		}
		
		ret = ret.substring(0,ret.length()-1);
		
		return ret;
		
	}
	/**
	 * Subclasses return a fixed name; here the stored race is used, or "???" when it is unset.
	 */
	public String getRace()
	{
		return race != null ? race : "???";
	}
	public String getName()
	{
		if(this.name == null)
		{
			this.name = generateName(orig_seed);
		}
		return name;
	}
	public String getPossesiveNoun()
	{
		return "his";
	}
	private String generateName(long seed) 
	{
		RandomNameGenerator rng = new RandomNameGenerator(seed);
		return rng.createName();
	}
	public int getImageResource() {return 0;}
	
	public long getSeed() {return this.orig_seed;}
	public void setSeed(long l) {this.orig_seed = l;}
	public boolean ready() {return true;}
	public void setAttackScore(int attackScore) {this.attackScore = attackScore;}
	public void setDefenceScore(int defenceScore) {this.defenceScore = defenceScore;}
	public int getAttackScore() {return this.attackScore;}
	public int getDefenceScore() {return this.defenceScore;}
	public int getLevel() {return this.level;}
	public void setLevel(int level) {this.level = level;}
	public void setName(String name) {this.name = name;}
	public void setRace(String race) {this.race = race;}
	public void setSignature(String signature) {this.signature = signature;}
	public void setImageURL(String image_url) {this.image_url = image_url;}
	public String getImageURL() {return this.image_url;}
	public int getExperience() {return this.experience;}
	public void setExperience(int experience) {this.experience = experience;}
	public String getServerKey() {return this.server_key;}
	public void setServerKey(String server_key) {this.server_key = server_key;}
	public boolean isServerResident() {return this.server_key.length() > 0;}
	public void setDBRowId(long db_row_id) {this.db_row_id = db_row_id;}
	public long getLocalTableRowId() {return this.db_row_id;}
	public boolean isLocallyStored() {return this.db_row_id != 0;}
	/**
	 * Sets both the full and the current health points.
	 */
	public void setHealthPoints(int health_points) {this.hp = this.hitPoints = health_points;}
	/**
	 * The full value, 0 until getHitPoints or setHealthPoints sets it; getCurrentHealthPoints
	 * gives the damaged value.
	 */
	public int getHealthPoints() {return this.hp;}
	public int getCurrentHealthPoints() {return this.hitPoints;}

	/**
	 * Creates the list on first use, since battlers built without resetStats start with weapons
	 * null.
	 */
	public void addWeapon(Weapon weapon)
	{
		if (this.weapons == null)
			this.weapons = new ArrayList<Weapon>();
		this.weapons.add(weapon);
	}

	/**
	 * Makes this battler equal to the other in every field compareAll compares.
	 */
	public void copy(Battler other)
	{
		orig_seed = other.orig_seed;
		// Uses getName and getRace rather than the fields, so a missing name is generated from the
		// other battler's seed and a subclass's fixed race is stored as plain text.
		name = other.getName();
		race = other.getRace();
		level = other.level;
		attackScore = other.attackScore;
		defenceScore = other.defenceScore;
		hp = other.hp;
		hitPoints = other.hitPoints;
		// A new list holding the same Weapon objects, so adding to or removing from one battler's
		// list leaves the other's alone.
		weapons = other.weapons == null ? null : new ArrayList<Weapon>(other.weapons);
		server_key = other.server_key;
		db_row_id = other.db_row_id;
		image_url = other.image_url;
		experience = other.experience;
		signature = other.signature;
		notes = other.notes;
	}

	public boolean compareAll(Battler other)
	{
		// Weapons match by long name in order, not by identity; name, race, signature and notes
		// may be null on either side, but this battler's server_key and image_url must be
		// non-null.
		return orig_seed == other.orig_seed && equal(name, other.name) && equal(race, other.race)
			&& level == other.level && attackScore == other.attackScore
			&& defenceScore == other.defenceScore && hp == other.hp && hitPoints == other.hitPoints
			&& weaponNames().equals(other.weaponNames()) && server_key.equals(other.server_key)
			&& db_row_id == other.db_row_id && image_url.equals(other.image_url)
			&& experience == other.experience && equal(signature, other.signature)
			&& equal(notes, other.notes);
	}

	private static boolean equal(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * A null weapon list gives an empty name list, so a battler with no list compares equal to one
	 * with an empty list.
	 */
	private ArrayList<String> weaponNames()
	{
		ArrayList<String> names = new ArrayList<String>();
		if (weapons != null)
			for (Weapon w : weapons)
				names.add(w.getLongName());
		return names;
	}

	/**
	 * The battler as the XML BeastyXMLHandler reads.
	 */
	public String getAsXmlDescription()
	{
		// hp is the full health, not the current hitPoints; every text value passes through
		// escape, so a null field becomes an empty element.
		String xml = "<battler><name>" + escape(name) + "</name><race>" + escape(getRace())
			+ "</race><image>" + escape(image_url) + "</image><signature>" + escape(signature)
			+ "</signature><stats><level>" + level + "</level><healthPoints>" + hp
			+ "</healthPoints><attack>" + attackScore + "</attack><defence>" + defenceScore
			+ "</defence></stats><weapons>";
		if (weapons != null)
			for (Weapon w : weapons) {
				xml += "<weapon><name>" + escape(w.getLongName()) + "</name><actions>";
				for (String action : w.getVerbs())
					xml += "<action>" + escape(action) + "</action>";
				xml += "</actions></weapon>";
			}
		return xml + "</weapons><notes>" + escape(notes) + "</notes></battler>";
	}

	private static String escape(String text)
	{
		// Ampersands are replaced first, so the ampersands in the entities added after them are
		// not escaped a second time.
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
