/*
 * Collects battlers from a series of setter calls and builds one battler at a time.
 * startCreateNewBattler clears the per-battler fields and starts an empty weapon list, and the
 * setters then fill those fields. Each weapon is built between startCreateNewBattlerWeapon and
 * finishCreateNewBattlerWeapon, then added to the current battler's list. finishCreateNewBattler
 * passes the gathered values to BattlerFactory and appends the result to battler_set, which
 * getBattlers returns in insertion order.
 */
package com.velsavia.android.barcodebeasties.comms;

import android.util.Log;

import com.velsavia.android.barcodebeasties.armoury.Weapon;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;

import java.util.ArrayList;
import java.util.LinkedList;

final class BattlerDownloadResponse extends Response
{
	private String message;
	/**
	 * Holds completed battlers in the order finishCreateNewBattler added them; it is created here
	 * so getBattlers works when no battler was built.
	 */
	private LinkedList<Battler> battler_set = new LinkedList<Battler>();

	private String battler_server_key;
	private String battler_race;
	private String battler_name;
	private int level;
	private int health_points;
	private int attack;
	private int defence;
	private int experience;
	private String weapon_name;
	private int weapon_damage;
	private LinkedList<String> weapon_actions;
	ArrayList<Weapon> weapons;
	private String notes;

	void startCreateNewBattler()
	{
		this.battler_server_key = null;
		this.battler_race = null;
		this.battler_name = null;
		this.level = 0;
		this.health_points = 0;
		this.attack = 0;
		this.defence = 0;
		this.experience = 0;
		// Each battler gets a new list, so its weapons never land in the list already given to the
		// factory for the previous battler.
		this.weapons = new ArrayList<Weapon>();
		this.notes = null;
	}

	void setNewBattlerServerKey(String server_key)
	{
		this.battler_server_key = server_key;
	}

	void setNewBattlerName(String name)
	{
		this.battler_name = name;
	}

	void setNewBattlerRace(String race)
	{
		this.battler_race = race;
	}

	void setNewBattlerLevel(String level)
	{
		// Unparseable text is logged and ignored, which leaves the prior value (0 after
		// startCreateNewBattler): "7" gives 7, while "seven" leaves 0. The other numeric setters
		// behave the same way.
		try
		{
			this.level = Integer.parseInt(level);
		}
		catch(NumberFormatException ex)
		{
			Log.e("setNewBattlerLevel", ex.toString());
		}
	}

	void setNewBattlerHealthPoints(String health_points)
	{
		try
		{
			this.health_points = Integer.parseInt(health_points);
		}
		catch(NumberFormatException ex)
		{
			Log.e("setNewBattlerHealthPoints", ex.toString());
		}
	}

	void setNewBattlerExperience(String experience)
	{
		try
		{
			this.experience = Integer.parseInt(experience);
		}
		catch(NumberFormatException ex)
		{
			Log.e("setNewBattlerExperience", ex.toString());
		}
	}

	void setNewBattlerAttack(String attack)
	{
		try
		{
			this.attack = Integer.parseInt(attack);
		}
		catch(NumberFormatException ex)
		{
			Log.e("setNewBattlerAttack", ex.toString());
		}
	}

	void setNewBattlerDefence(String defence)
	{
		try
		{
			this.defence = Integer.parseInt(defence);
		}
		catch(NumberFormatException ex)
		{
			Log.e("setNewBattlerDefence", ex.toString());
		}
	}


	void startCreateNewBattlerWeapon()
	{
		this.weapon_name = null;
		this.weapon_damage = 0;
		// Actions can only be collected after this call, because addNewWeaponAction appends to
		// this list.
		this.weapon_actions = new LinkedList<String>();
	}

	void setNewWeaponName(String name)
	{
		this.weapon_name = name;
	}

	void setNewWeaponDamage(String damage)
	{
		try
		{
			this.weapon_damage = Integer.parseInt(damage);
		}
		catch(NumberFormatException ex)
		{
			Log.e("setNewWeaponDamage", ex.toString());
		}
	}

	void addNewWeaponAction(String action)
	{
		this.weapon_actions.add(action);
	}

	void finishCreateNewBattlerWeapon()
	{
		// The weapon gets its name and every collected action, in the order they were received.
		Weapon weapon = new Weapon();
		weapon.setName(this.weapon_name);
		for (String action : this.weapon_actions)
			weapon.addAction(action);
		this.weapons.add(weapon);

	}

	void finishCreateNewBattler()
	{
		Battler new_battler = BattlerFactory.createBattler(
				this.battler_server_key,
				this.battler_race,
				this.battler_name,
				this.level,
				this.health_points,
				this.attack,
				this.defence,
		        weapons,
				this.notes);

		// Experience is set after creation because the factory call takes no experience argument.
		new_battler.setExperience(this.experience);

		this.battler_set.add(new_battler);
	}

	void setMessage(String message)
	{
		this.message = message;
	}
	String getMessage()
	{
		return this.message;
	}

	Battler[] getBattlers()
	{
		// The array is sized to the list length so toArray fills it in place; an empty set gives a
		// zero-length array.
		Battler[] battlers = new Battler[this.battler_set.size()];
		this.battler_set.toArray(battlers);
		return battlers;
	}

}
