package com.velsavia.android.barcodebeasties.bestiary;

/**
 * This class holds the description that is displayed on screen for a single turn.
 *
 */
public class TurnDescription {

	int dam;
	String desc_string;
	
	/**
	 * Argument order is text first, then damage, unlike the field declarations.
	 */
	public TurnDescription(String turnString, int damage) {
		dam = damage;
		desc_string = turnString;
	}

	public String getDisplayString() {
		return desc_string;
	}

	public int damage() {
		return dam;
	}

}
