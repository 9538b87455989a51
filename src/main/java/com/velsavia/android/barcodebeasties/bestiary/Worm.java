/*
 * A Battler with only a seeded constructor, which passes the seed on to Battler.
 */
package com.velsavia.android.barcodebeasties.bestiary;

public class Worm extends Battler {

	Worm(long seed) {
		super(seed);
	}
	
}
