/*
 * Builds the settings screen from the preferences XML; its values land in the default shared
 * preferences that the arena and the tests read.
 */
package com.velsavia.android.barcodebeasties;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: trainer, server and sound settings the rest of the app reads.
 */
public class Preferences extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
