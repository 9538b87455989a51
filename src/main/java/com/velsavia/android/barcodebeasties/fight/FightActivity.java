package com.velsavia.android.barcodebeasties.fight;

import android.app.Activity;

/**
 * Superclass for the fighting activities.
 */
public class FightActivity extends Activity {}
