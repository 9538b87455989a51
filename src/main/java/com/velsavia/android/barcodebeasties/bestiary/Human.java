/*
 * Human battler that overrides only its race label and keeps everything else from Battler.
 */
package com.velsavia.android.barcodebeasties.bestiary;

public class Human extends Battler {
	Human() {
		super();
	}

	/**
	 * Public, unlike the no-argument constructor, so code outside this package can build one from
	 * a seed.
	 */
	public Human(long seed) {
		super(seed);
	}

	public String getRace() {
		return "Human";
	}
}
