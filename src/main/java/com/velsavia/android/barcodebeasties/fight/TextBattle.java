/*
 * Base text battle holding the seeded random generator, the output view and the state its
 * subclasses share; getTurns plays two battlers against each other until one dies and records
 * every blow as a Turn, and fight is an empty hook that ServerTextBattle overrides.
 */
package com.velsavia.android.barcodebeasties.fight;

import android.widget.TextView;

import com.velsavia.android.barcodebeasties.bestiary.TurnDescription;
import com.velsavia.android.barcodebeasties.data.Turn;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

public class TextBattle {

	Random r;
	protected TextView output;
	
	public TextBattle(long seed, TextView output) {
		r = new Random(seed);
		this.output = output;
	}
	/**
	 * Shared with subclasses: left_alive counts survivors, current indexes the acting participant
	 * and current_status holds the text shown so far.
	 */
	int left_alive = 0,current = 0;
	String current_status = "";
	
	private static final String TAG = "BarcodeBeasties";
	
	public void fight(final ArrayList<BattlerTextViewController> participants,
			final LinkedList<Turn> turns) {
	}
	
	public LinkedList<Turn> getTurns(final ArrayList<BattlerTextViewController> participants) {
		LinkedList<Turn> ret = new LinkedList<Turn>();
		TurnDescription td;
		Turn t;
		boolean battling = true;
		
		// Only the first two participants take part; participant 0 always strikes first, and the
		// loop ends only when a defender dies, after a final Turn naming the winner is appended.
		BattlerTextViewController attacker = participants.get(0);
		BattlerTextViewController defender = participants.get(1);
		int attacker_id = 0;
		
		while (battling) {
			td = attacker.represented_battler.fight(defender.represented_battler, r);
			t = new Turn();
			t.setDescription(td.getDisplayString());
			ret.add(t);
			
			if (defender.represented_battler.isDead()) {
				t = new Turn();
				t.setDescription(defender.represented_battler.getName() +
								" is defeated " +
								" and " + 
								attacker.represented_battler.getName() + " wins !!");
				ret.add(t);
				battling = false;
			}
			
			// Flips between 0 and 1 so the two sides alternate as attacker and defender.
			attacker_id = 1 - attacker_id;
			
			attacker = participants.get(attacker_id);
			defender = participants.get(1 - attacker_id);
		}
		return ret;
	}
}
