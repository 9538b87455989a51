/*
 * Drives a text-only fight between two battlers shown side by side. The constructor binds two
 * BattlerTextViewController wrappers and the battle text area from the given layout. setBattlers
 * stores both battlers, points each wrapper at its battler and fills in its head image and
 * details, with the right-hand image mirrored horizontally. A click goes through onClick to
 * doFight, which resets stats from each battler's seed and hands both wrappers to a TextBattle
 * seeded with the sum of the two seeds. setBattlers and setBattleData must both have been called
 * before the first click.
 */
package com.velsavia.android.barcodebeasties.fight;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.UtilityHelper;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;
import com.velsavia.android.barcodebeasties.data.ServerAssistedBattle;

import java.util.ArrayList;

class TextBattleController implements View.OnClickListener {

	/**
	 * Arena slots accepted by setupBattlerViews; any other value matches no case and leaves both
	 * views unchanged.
	 */
	public static final int ARENA_POSITION_LEFT = 1;
	public static final int ARENA_POSITION_RIGHT = 2;

	private static final String TAG = "BarcodeBeastiesFight TextBattlerController";
	
	private FightActivity controller;
	private View battler_one_view;
	private View battler_two_view;
	protected BattlerTextViewController battler_one_view_controller;
	protected BattlerTextViewController battler_two_view_controller;

	protected View battle_text_container;
	protected TextView battle_status_text;
	
	protected Battler battler_one;
	protected Battler battler_two;
	protected ImageButton battle_start_button;

	/**
	 * Source of the turn list that doFight replays; it stays null until setBattleData is called.
	 */
	protected ServerAssistedBattle battle_data;
	
	
	TextBattleController(FightActivity controller, 
 			View controlled_view) {
		
		this.controller = controller;

		// Setup handling for the battler views
		battler_one_view = controlled_view.findViewById(R.id.BattlerOneView);
		battler_one_view_controller = new BattlerTextViewController(battler_one_view);

		battler_two_view = controlled_view.findViewById(R.id.BattlerTwoView);
		battler_two_view_controller = new BattlerTextViewController(battler_two_view);

		battle_text_container = controlled_view.findViewById(R.id.BattleTextContainer);
		battle_status_text = (TextView) controlled_view.findViewById(R.id.BattleStatusText);
		
	}
	
	/**
	 * setBattlers
	 * 
	 * Set battler one and battler two in the battle arena
	 * 
	 * @param a_battler_one
	 * @param a_battler_two
	 */
	void setBattlers(Battler a_battler_one, Battler a_battler_two) {
		battler_one = a_battler_one;
		battler_two = a_battler_two;

		// Each wrapper gets its battler here because doFight passes the wrappers, not the
		// battlers, to TextBattle.
		battler_one_view_controller.represented_battler = battler_one;
		battler_two_view_controller.represented_battler = battler_two;

		setupBattlerViews(battler_one, ARENA_POSITION_LEFT);
		setupBattlerViews(battler_two, ARENA_POSITION_RIGHT);

	}	

	/**
	 * setupBattlerViews
	 * 
	 * Sets up the views for one battler into arena position
	 * 
	 * @param an_battler
	 * @param arena_position
	 */
	void setupBattlerViews(Battler an_battler, int arena_position) {
		
		// Get the details of the battler's head from the battler's
		// breed:
		int image_resource_id = UtilityHelper.getImageHeadForBattlerRace(an_battler.getRace());
		
		switch (arena_position) {
		case ARENA_POSITION_LEFT:
			
			// A zero id means there is no head image for the race, so the view keeps whatever
			// image it already had.
			if (image_resource_id != 0) {
				battler_one_view_controller.setImageResource(image_resource_id);				
			}

			// Update the battler description details:
			battler_one_view_controller.setText(an_battler.getDisplayDetails());
			
			break;
		
		case ARENA_POSITION_RIGHT:
			
			// preScale(-1, 1) flips only the x axis, so the right-hand battler shows a horizontal
			// mirror of the same resource the left side would use.
			Matrix mirror_matrix = new Matrix();
			mirror_matrix.preScale(-1, 1);
			Bitmap mirror_image;
			
			if (image_resource_id != 0) {

				Bitmap battler_image = BitmapFactory.decodeResource(controller.getResources(), image_resource_id);
				mirror_image = Bitmap.createBitmap(battler_image, 0, 0, battler_image.getWidth(), battler_image.getHeight(), mirror_matrix, false);
			} else {
				mirror_image = null;
			}
			
			if (mirror_image != null) {
				battler_two_view_controller.setImageBitmap(mirror_image);
			}
			
			// Update the battler description details:
			battler_two_view_controller.setText(an_battler.getDisplayDetails());
			
			break;
		}
	}


	/**
	 * Builds a fresh engine for each fight; doFight passes the combined seed, so the same pair of
	 * battlers always gets the same seed.
	 */
	public TextBattle getBattle(long aSeed, TextView output_text_view){
		
		return new TextBattle(aSeed, output_text_view);
	}
	
	/**
	 * doFight
	 * 
	 * Starts the fight
	 * 
	 */
	public void doFight() {

		battle_status_text.setText("");
		battle_status_text.setText("-- This is where the battle text will appear --");
		battle_text_container.setVisibility(View.VISIBLE);

		ArrayList<BattlerTextViewController> participants = new ArrayList<BattlerTextViewController>();

		// Set stats before the fight starts
		BattlerFactory.setStats(battler_one, battler_one.getSeed());
		BattlerFactory.setStats(battler_two, battler_two.getSeed());
		
		participants.add(battler_one_view_controller);
		participants.add(battler_two_view_controller);
		
		// The seeds are summed, e.g. 12 and 30 give 42, so swapping the two battlers gives the
		// same seed; long addition wraps on overflow.
		TextBattle battle_engine = getBattle(battler_one.getSeed() + battler_two.getSeed(), battle_status_text);
		// Throws NullPointerException if setBattleData was never called.
		battle_engine.fight(participants, battle_data.getTurns());
	}

	
	public void setBattleData(ServerAssistedBattle battle_data) {
		this.battle_data = battle_data;
	}
	
	@Override
	public void onClick(View view) {
		doFight();
	}

}
