/*
 * Shows a fight as timed text, one line every three seconds, with the newest line on top. fight
 * replays a prepared list of turns, while fightx runs the battlers against each other live using
 * the inherited random generator. Both run their loop on a java.util.Timer thread, keep the
 * running text in the inherited current_status, and post each update to
 * ServerFightActivity.gui_thread_handler so that only the GUI thread touches the TextView.
 */
package com.velsavia.android.barcodebeasties.fight;

import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.TurnDescription;
import com.velsavia.android.barcodebeasties.data.ServerAssistedBattle;
import com.velsavia.android.barcodebeasties.data.Turn;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public class ServerTextBattle extends TextBattle {
	
	private static final String TAG = "BarcodeBeastiesSTB";
	/**
	 * Index of the next turn to show; fight resets it to zero and the timer thread then advances
	 * it.
	 */
	protected int i;

	public ServerTextBattle(long seed, TextView output) {
		super(seed,output);
	}
	
	@Override
	public void fight(final ArrayList<BattlerTextViewController> participants,
						final LinkedList<Turn> turns) {
		
		Log.v(TAG, "In fight... ");
		current_status = "";
		i = 0;
		final Handler h = ServerFightActivity.gui_thread_handler;		
		final Timer t = new Timer();
		Log.d(TAG, "I is " + i);
		
		// First tick after 3000 ms, then every 3000 ms. With three turns, ticks show turns 0, 1
		// and 2 at 3, 6 and 9 seconds; at 12 seconds get(3) throws, the timer is cancelled and
		// that tick reposts the unchanged text.
		t.schedule(new TimerTask() {
			public void run() {
				Log.d(TAG, "A) I is " + i);
				
				if (i > turns.size()) {
					t.cancel();
				}

				try { 
					current_status = turns.get(i).getDescription() + "\n" + current_status;
					Log.d(TAG, "B) I is " + i);
					Log.d(TAG, "B) turn desc is  " + current_status);
				} catch (IndexOutOfBoundsException ex) {
					Log.d(TAG, "Out of bounds - exiting... i is " + i);
					t.cancel();
				}


				h.post(new Runnable() {
					public void run() {
						output.setText(current_status);
						output.refreshDrawableState();				
					}
				});		
				Log.d(TAG, "C) I is " + i);				

				i++;
				Log.d(TAG, "D) I is " + i);				
			}
		}, 3000, 3000);
	}

	/**
	 * Live variant: each tick the participant at current attacks the next one in the list,
	 * wrapping to index 0, and a tick that kills its opponent decrements left_alive; once one is
	 * left the timer stops and every participant is told the battle ended.
	 */
	public void fightx(final ArrayList<BattlerTextViewController> participants,
						ServerAssistedBattle battleData) {

		Log.v(TAG, "In fight... ");
		// Initialise start conditions
		left_alive = participants.size();
		Log.v(TAG, "Entering loop ");

		// For displaying the text
		output.setText("1) I AM SETTING THE OUTPUT.TXT TO THIS STRING");
		Log.v(TAG, "1)");
		
		final Handler h = ServerFightActivity.gui_thread_handler;		

		final Timer t = new Timer();
		
		t.schedule(new TimerTask() {
			public void run() {
				Log.v(TAG, "In Run..");
				String finishString = "";
				Log.v(TAG, "4)");
				Battler b = participants.get(current).represented_battler;
				
				// current is advanced before the attack, so from here on it names the defender.
				current += 1;
				if (current == participants.size()) {
					current = 0;
				}
				
				if (!b.isDead()) {
					Log.v(TAG, "0) b is not dead");

					Battler opponent = participants.get(current).represented_battler;
					TurnDescription td = b.fight(opponent, r);
					Log.v(TAG, "A) Turn description is " + td.getDisplayString());

					Log.v(TAG, "A2)");
					finishString = td.getDisplayString();
					Log.v(TAG, "B) Turn description is " + finishString);

					if (opponent.isDead()) {
						Log.v(TAG, "DEAD");
						finishString = 
							opponent.getName() + " is dead.. " +
							b.getName() + " WINS!\n\n" +
							finishString;
						left_alive -= 1;
						
						// Show the winner at full HP and the loser at none
						
						participants.get(1-current).updateHPView(1.0f);
						// With two participants, 1-current is the attacker, which is shown at full
						// HP while the defender drops to zero.
						participants.get(current).updateHPView(0.0f);
										
					}
				} else {
					String death_message = "B is DEAD !";
					Log.v("TAG", death_message);
				}
					
				// Prepending keeps the newest result first; a tick whose attacker is already dead
				// adds only an empty line.
				current_status = finishString + "\n" + current_status;
				Log.v(TAG, "CS is " + current_status);
				Log.v(TAG, "FS is " + finishString);

				// Update the view on the GUI thread
				h.post(new Runnable() {
					public void run() {
						output.setText(current_status);
						output.refreshDrawableState();				
					}
				});							
				Log.v(TAG, "2)");

				Log.v(TAG, "Left alive is " + left_alive);
				if (left_alive == 1) {
					t.cancel();
					ServerFightActivity.gui_thread_handler.removeCallbacks(this);
					Log.v(TAG, "Cancelling callbacks");
					for (BattlerTextViewController battle_participant : participants) {
						battle_participant.noteBattleEnded();
					}
				}
				Log.v(TAG, "Leaving run");
			}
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
}
