/*
 * Multiplayer screen that switches between a league list and the battlers of one league within a
 * single layout. onCreate sets up the shared GUI-thread handler, gets the server connection,
 * builds both controllers and starts loading the leagues. Each server call runs on a new thread,
 * and its result passes through a controller, which posts the list changes back to the GUI thread.
 * active_view records which list is visible, so Back returns from the battlers to the leagues
 * instead of leaving the screen.
 */
package com.velsavia.android.barcodebeasties.mp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.comms.MPlayerServerComm;

public class MultiPlayerActivity extends Activity implements ModuleController {

    private static final char LEAGUE_VIEW = 'a';
    private static final char BATTLER_VIEW = 'b';
    
    protected char active_view;
    
    protected MPlayerServerComm multi_player_server;

    protected LinearLayout leagues_view;
    protected LeaguesController leagues_controller;
    
    protected LinearLayout battlers_view;
    protected BattlersController battlers_controller;
    
    protected String identification_string_a;
    
    protected League shown_league;
    
    /**
     * Static so the controllers can post to it; it stays null until onCreate runs, and each new
     * activity instance replaces it.
     */
    public static Handler guiThreadHandler;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.multi_player_view);
        
        // Has to exist before requestLeagues below, because obtainDataStart already posts through
        // it.
        guiThreadHandler = new Handler();

        multi_player_server = MPlayerServerComm.getMPlayerServerComm(this);
        
        leagues_view = (LinearLayout) findViewById(R.id.LeaguesView);
        leagues_controller = new LeaguesController(this, leagues_view);
                
        battlers_view = (LinearLayout) findViewById(R.id.BattlersView);
        battlers_controller = new BattlersController(this, battlers_view);
        
        leagues_controller.setUserName(multi_player_server.getKeyOne());
        
        active_view = LEAGUE_VIEW;
        requestLeagues();
    }
    
    @Override
    public void requestLeagues() {
        
        leagues_controller.obtainDataStart();
        
        new Thread(new Runnable() {
            public void run() { 
                // The server call runs on its own thread, and its result is passed on through
                // obtainLeagues from that same thread.
                obtainLeagues(multi_player_server.getLeagues());
            } 
        }).start();    
    }
    
    protected void obtainLeagues(League[] league_set) {
        
        leagues_controller.obtainData(league_set);
        leagues_controller.obtainDataEnd();
    }

    public void requestBattlersForLeague(final League league) {

        // The worker asks for this league, and hands its battlers on only while it is still shown.
        shown_league = league;
        battlers_controller.setLeagueName(league.getName());
        battlers_controller.obtainDataStart();
        
        leagues_view.setVisibility(View.GONE);
        battlers_view.setVisibility(View.VISIBLE);
        active_view = BATTLER_VIEW;
        
        new Thread(new Runnable() {
            public void run() { 
                Battler[] battler_set = multi_player_server.getBattlersInLeague(league.getName());
                // The check is by identity: if the user opens league A, goes back and opens B
                // before A's reply arrives, A's battlers are dropped.
                if (league == shown_league)
                    obtainBattlers(battler_set);
            } 
        }).start();
    }
    
    protected void obtainBattlers(Battler[] battler_set) {
        
        battlers_controller.obtainData(battler_set);
        battlers_controller.obtainDataEnd();
    }
    
    /**
     * Hands out the application context rather than the activity itself.
     */
    public Context getContext() {
        return getApplicationContext();
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back pressed in the league view falls through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && active_view != LEAGUE_VIEW) {
            switch(active_view) {
            case BATTLER_VIEW:
                battlers_view.setVisibility(View.GONE);
                leagues_view.setVisibility(View.VISIBLE);
                active_view = LEAGUE_VIEW;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
