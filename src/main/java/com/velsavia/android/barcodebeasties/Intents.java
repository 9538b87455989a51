/*
 * Action names for intents; Pick.ACTION is the pick action string.
 */
package com.velsavia.android.barcodebeasties;

public final class Intents
{
    public static final class Pick
    {
        public static final String ACTION = "com.velsavia.android.barcodebeasties.PICK";
	}
}
