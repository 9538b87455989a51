/*
 * Samurai battler that overrides only its race label, so its weapons come from Battler.
 */
package com.velsavia.android.barcodebeasties.bestiary;

public class Samurai extends Battler {

	Samurai() {
		super();
	};
	Samurai(long seed) {
		super(seed);
	}

	@Override
	public String getRace() {
		return "Samurai";
	}
}
