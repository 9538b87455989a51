/*
 * Android battler race: both constructors set race to "Android", and getWeapons builds a fresh
 * three-weapon list on each call.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.AnnoyingVoice;
import com.velsavia.android.barcodebeasties.armoury.RoboClaws;
import com.velsavia.android.barcodebeasties.armoury.RoboLasers;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class Android extends com.velsavia.android.barcodebeasties.bestiary.Battler{
	private static final long serialVersionUID = 7597004742991766038L;
	public static final String RACE_ANDROID = "Android";
	Android(){
		race = RACE_ANDROID;
	}
	Android(long random_seed){
		// race is assigned after super(random_seed) returns, so it overrides any race the Battler
		// constructor set.
		super(random_seed);
		race = RACE_ANDROID;
	}

	@Override
	public ArrayList<Weapon> getWeapons(){
		// A new list on each call, so callers may change it freely.
		ArrayList<Weapon> result = new ArrayList<Weapon>();
		result.add(new RoboClaws());
		result.add(new RoboLasers());
		result.add(new AnnoyingVoice());
		return result;
	}
}
