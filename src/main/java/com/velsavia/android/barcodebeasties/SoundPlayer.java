/*
 * Plays short raw clips: either a random welcome out of four, or the clip that UtilityHelper maps
 * to a battler race. Each play creates its own MediaPlayer, which releases itself when playback
 * completes.
 */
package com.velsavia.android.barcodebeasties;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.Random;

public class SoundPlayer {

	public static void playSoundOn(Activity activity) {
    	int welcomes[]= {
    			R.raw.congratulations,
    			R.raw.niceoneducky,
    			R.raw.therecanbeonlyone,
    			R.raw.thewarhasstarted
    	};
    	Random random= new Random();
    	// nextInt(length) returns 0 to 3, so each welcome is picked with equal odds.
    	int sound= welcomes[random.nextInt(welcomes.length)];
    	play(activity, sound);
	}
	
	private static void play(Activity activity, int sound) {
    	MediaPlayer mp= MediaPlayer.create(activity, sound);
    	mp.setOnCompletionListener(
    			new MediaPlayer.OnCompletionListener() {
    				@Override
    				public void onCompletion(MediaPlayer mp) {
    					mp.release();
    				}
    				}
    			);
    	mp.setVolume(10.0f, 10.0f);
    	mp.start();
	}

	public static void playSoundForRace(Activity activity, String race) {
		int sound= UtilityHelper.getSoundForBattlerRace(race);		
		// A non-positive id means the race has no clip, so nothing plays.
		if (sound > 0)
			play(activity, sound);
	}
}
