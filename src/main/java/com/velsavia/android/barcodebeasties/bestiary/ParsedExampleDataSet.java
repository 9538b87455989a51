/*
 * Both fields start as new objects and are package-private, so a parser in this package sets them
 * directly.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Weapon;

/**
 * The battler and the weapon BeastyXMLHandler is filling in.
 */
public class ParsedExampleDataSet {
	Battler battler = new Battler();
	Weapon weapon = new Weapon();
}
