package com.velsavia.android.barcodebeasties.fight;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bchandlers.BarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bchandlers.CatchAllHandler;
import com.velsavia.android.barcodebeasties.bchandlers.IntegerBarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bchandlers.SpecialURLBarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bchandlers.URLBarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bestiary.Battler;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Activity that performs 'local' complete battles
 * 
 */
public class LocalFightActivity extends FightActivity {
	
	private static final String TAG = "BarcodeBeastiesFight Controller";
	private static final boolean DEBUG = true;
	

	/* If you want to queue a battle from ext. intent, then put into extras:
	 * KEY_BATTLER_ONE_ID="barcode number for this battler"
	 * KEY_BATTLER_TWO_ID="barcode number for the other battler"
	 */

	public static final String KEY_BATTLER_ONE_ID = "BattlerOneID";
	public static final String KEY_BATTLER_TWO_ID = "BattlerTwoID";
	/**
	 * An android.os.Handler object for the GUI activity thread that will handle run()
	 * messages from the Fighter threads that request GUI actions. This is necessary because
	 * only the GUI thread can perform GUI actions.
	 */
	static Handler gui_thread_handler;
	
	private View text_battle_view;
	private TextBattleController text_battle_controller;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before findViewById, which otherwise returns null.
		setContentView(R.layout.main_fight);
		
		//Set up the reference to the GUI handler
		gui_thread_handler = new Handler();
		
		this.text_battle_view = findViewById(R.id.TextBattleView);
		// The controller must exist before createBattlers, which hands the battlers to it.
		this.text_battle_controller = new LocalTextBattleController(this, this.text_battle_view);
		
		//Are we starting from an external intent?
		final Uri data = getIntent().getData();
		final Bundle extras = getIntent().getExtras();

		// Extras win over the data URI; if both are present, the URI is ignored. Extras without
		// these keys pass null ids on.
		if ( extras != null) {
			String battler_one_barcode_value = extras.getString(KEY_BATTLER_ONE_ID);

			String battler_two_barcode_value = extras.getString(KEY_BATTLER_TWO_ID);

			createBattlers(battler_one_barcode_value, battler_two_barcode_value);
			
		} else if (data != null) {
			// is our intent coded to have stuff?
			final List<String> params = data.getPathSegments();
			// Needs at least two path segments. E.g. /12345/67890 gives battler one 12345 and
			// battler two 67890; extra segments are ignored.
			if (params.size() >= 2) {
				String battler_one_barcode_value = params.get(0);
				
				String battler_two_barcode_value = params.get(1);

				createBattlers(battler_one_barcode_value, battler_two_barcode_value);

			}
			
		}
		
		// The fight starts even if no battlers were set from the intent.
		this.text_battle_controller.doFight();
		
	}
	
	/**
	 * Each barcode goes to the first handler whose process() returns true; later handlers are not
	 * tried.
	 */
	private void createBattlers(String battler_id_one, String battler_id_two) {
		
		ArrayList<BarcodeProcessorHandler> bcph = getBarCodeProcessorHandlers();
		Battler battler_one = new Battler();
		
		//Generate battler1 from the barcode process handlers
		for (BarcodeProcessorHandler b : bcph) {
			if (b.process(battler_id_one, battler_one)) {
				if (DEBUG)
					Log.v(TAG, "Battler one handled by " + b);
				break;
			}
		}
		
		Battler battler_two = new Battler();
		for (BarcodeProcessorHandler b : bcph) {
			if (b.process(battler_id_two, battler_two)) {
				if (DEBUG)
					Log.v(TAG, "Battler two handled by " + b);
				break;
			}
		}
			
		//Should end up with two valid battlers to pass to the interface battler setter
		if ((battler_one.getSeed() > 0 || battler_one.getServerKey().length() > 0
			|| battler_one.getName().length() > 0) && (battler_two.getSeed() > 0 || battler_two.getServerKey().length() > 0
			|| battler_two.getName().length() > 0))  {
			this.text_battle_controller.setBattlers(battler_one, battler_two);
		}
		
		
	}
	
	
	/**
	 * List order is priority: special URLs, then general URLs, then integers. CatchAllHandler
	 * stays last so the more specific handlers are tried first.
	 */
	private ArrayList<BarcodeProcessorHandler> getBarCodeProcessorHandlers() {
		
		ArrayList<BarcodeProcessorHandler> ret = new ArrayList<BarcodeProcessorHandler>();
		ret.add(new SpecialURLBarcodeProcessorHandler());
		ret.add(new URLBarcodeProcessorHandler());
		
		ret.add(new IntegerBarcodeProcessorHandler());
		
		//always last
		ret.add(new CatchAllHandler());
	
		return ret;
	}
	
}
