/*
 * Contract for talking to the multiplayer server on behalf of the BarcodeBeasties activity. It
 * covers trainer registration, login and logout, challenges and fights, storing beasts, and news.
 * Operations report a Status instead of declaring checked exceptions.
 */
package com.velsavia.android.barcodebeasties.comms;

import android.app.Activity;

import com.velsavia.android.barcodebeasties.BarcodeBeasties;
import com.velsavia.android.barcodebeasties.bestiary.Battler;

public interface MPlayerIface {

    public void registerTrainer(BarcodeBeasties activity);

    public String getReason();

    public Status login();

    public Status logout();

    public Status challengeBeast();

    public Status acceptChallenge();

    public Status getFightUpdate();

    public Status getBeastyList();

    public Status saveServerBeasty(BarcodeBeasties activity, Battler battler);

    public Status getLatestNews(Activity activity, String version);
    
    public static enum Status {
    	OK, FAILURE, SENT, ACCEPTED, REFUSED
    };
}
