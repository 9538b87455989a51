/*
 * Runs a text-only local battle. doFight shows placeholder text and rebuilds both battlers from
 * their seeds. It then links each battler to its view controller and creates a LocalTextBattle,
 * seeded with the sum of the battlers' seeds, to act out the turns.
 */
package com.velsavia.android.barcodebeasties.fight;

import android.view.View;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;

import java.util.ArrayList;

/**
 * 
 * Controller class for the local, text-only battles
 * 
 */
class LocalTextBattleController extends TextBattleController {
	
	LocalTextBattleController(FightActivity controller, View controlled_view) {
		super(controller, controlled_view);

	}
	
	@Override
	void setupBattlerViews(Battler battler, int arena_position) {
		super.setupBattlerViews(battler, arena_position);
	}
	
	@Override
	public TextBattle getBattle(long seed, TextView tv) {
		return new LocalTextBattle(seed, tv);
	}
	
	@Override
	public void doFight() {
		// The text is cleared first, then replaced with placeholder text until the turn
		// descriptions start arriving.
		this.battle_status_text.setText("");
		
		//Display some stuff while the battle loads...
		this.battle_status_text.setText("-- This is where the battle text will appear --");
		this.battle_text_container.setVisibility(View.VISIBLE);
		
		//Just reach into the factory to grab some Battlers to throw down!
		ArrayList<BattlerTextViewController> participants = new ArrayList<BattlerTextViewController>();
		
		// battler_one and battler_two must already be set, because the factory builds each new
		// battler from its seed alone.
		this.battler_one = BattlerFactory.createBattler(this.battler_one.getSeed());
		this.battler_two = BattlerFactory.createBattler(this.battler_two.getSeed());

		// Each view controller needs its battler linked before the fight, because updateHPView and
		// noteBattleEnded read it.
		this.battler_one_view_controller.represented_battler = this.battler_one;
		this.battler_two_view_controller.represented_battler = this.battler_two;
		
		participants.add(this.battler_one_view_controller);
		participants.add(this.battler_two_view_controller);
		
		// The battle seed is the sum of the two battler seeds, so seeds 12 and 30 give 42.
		TextBattle battle = getBattle(
			this.battler_one.getSeed() + this.battler_two.getSeed(),
			battle_status_text
		);
		
		// Returns at once; the turns are then shown by the battle's timer.
		battle.fight(participants, battle.getTurns(participants));
	}
}
