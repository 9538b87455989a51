/*
 * Callbacks that a screen controller uses to reach its host.
 */
package com.velsavia.android.barcodebeasties.mp;

import android.content.Context;

interface ModuleController {

    public void requestLeagues();
    public void requestBattlersForLeague(League league);
    public Context getContext();
}
