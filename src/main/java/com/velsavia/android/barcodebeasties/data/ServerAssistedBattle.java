package com.velsavia.android.barcodebeasties.data;

import java.util.LinkedList;

/**
 * The server gives us a record of the battle for us to act out
 */
final public class ServerAssistedBattle {
	private LinkedList<Turn> battle_turns;
	
	public ServerAssistedBattle() {
		this.battle_turns = new LinkedList<Turn>();
	}
	
	public void addTurn(Turn turn) {
		this.battle_turns.add(turn);
	}
	
	/**
	 * Returns the live list, not a copy, so changes by callers alter this battle's turns.
	 */
	public LinkedList<Turn> getTurns() {
		return this.battle_turns;
	}
}
