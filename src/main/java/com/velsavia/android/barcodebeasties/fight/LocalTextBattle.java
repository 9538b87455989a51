/*
 * Plays out a list of turns as text. fight starts a Timer that first fires after 3 seconds and
 * then every 3 seconds. Each tick puts the next turn's description on top of the shown text, then
 * posts that text to the output view through the GUI handler. The timer stops once the index runs
 * past the last turn.
 */
package com.velsavia.android.barcodebeasties.fight;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.data.Turn;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Locally generated lite text battle engine/script.
 */
public class LocalTextBattle extends TextBattle {
	
	private static final String TAG = "BarcodeBeastiesLTB";
	
	public LocalTextBattle(long seed, TextView output) {
		super(seed, output);
	}

	@Override
	public void fight(ArrayList<BattlerTextViewController> participants, final LinkedList<Turn> turns) {
		Log.v(TAG, "In fight... ");
		// Resets state shared with the timer thread, so a new fight starts from an empty text and
		// the first turn.
		current_status = "";
		i = 0;
		
		final Handler h = LocalFightActivity.gui_thread_handler;
		final Timer t = new Timer();
		Log.d(TAG, "I is " + i);
		
		//Just arbitrarily tick out the turn descriptions for the moment, one by one
		t.schedule(new TimerTask() {

			@Override
			public void run() {
				Log.d(TAG, "A) I is " + i);
				if (i > turns.size())
					t.cancel();
				try {
					// Puts the newest description first; after turns A and B the text reads
					// "B\nA\n". When i equals turns.size(), get throws and the catch cancels the
					// timer, but the unchanged text is still posted once more.
					current_status = turns.get(i).getDescription() + "\n" + current_status;
					Log.d(TAG, "B) I is " + i);
					Log.d(TAG, "B) turn desc is  " + current_status);
				} catch (IndexOutOfBoundsException e) {
					Log.d(TAG, "Out of bounds - exiting... i is " + i);
					t.cancel();
				}
				// The timer runs on its own thread, so the view update must go through the GUI
				// thread handler.
				h.post(new Runnable() {
					public void run() {
						output.setText(current_status);
						output.refreshDrawableState();
					}
				});
				
				Log.d(TAG, "C) I is " + i);
				i ++;
				Log.d(TAG, "D) I is " + i);
				
			}
		//Tick out new turn descriptions every 3 seconds
		}, 3000, 3000);
		
	}

	/**
	 * Returns the two battlers in the order given.
	 */
	private ArrayList<Battler> chooseOrder(Battler b1, Battler b2) {
		ArrayList<Battler> o = new ArrayList<Battler>();
		o.add(b1);
		o.add(b2);
		return o;
	}
	
	/**
	 * Index of the next turn, read and advanced on the Timer thread.
	 */
	protected int i;
}
