/*
 * Battle controller whose getBattle makes the fight a ServerTextBattle, so the turns it runs use
 * that class's timed display, while battler view setup is left to TextBattleController.
 */
package com.velsavia.android.barcodebeasties.fight;

import android.view.View;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.bestiary.Battler;

public class ServerTextBattleController extends TextBattleController {
	
	ServerTextBattleController(FightActivity controller, View controlledView) {
		super(controller, controlledView);
	}

	@Override 
	void setupBattlerViews(Battler battler, int arena_position) {
		super.setupBattlerViews(battler, arena_position);
	}

	@Override
	public TextBattle getBattle(long seed, TextView tv) {
		return new ServerTextBattle(seed, tv);
	}
}
