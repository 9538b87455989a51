/*
 * Keeps the list of battlers in one league in a ListView, with the league name shown above it.
 * Loading runs in three steps: obtainDataStart empties the list, obtainData appends a batch from a
 * worker thread, and obtainDataEnd tells the adapter to redraw. Appends and redraws all go through
 * the activity's shared GUI-thread handler, so they run in the order they were posted.
 */
package com.velsavia.android.barcodebeasties.mp;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.utils.ListBeastyAdapter;

import java.util.LinkedList;

class BattlersController {

    protected ModuleController controller;
    protected LinearLayout controlled_view;
    
    protected TextView league_name;
    protected ListView content_list;
    
    protected LinkedList<Battler> battlers;
    protected ListBeastyAdapter adapter;
    
    BattlersController(ModuleController controller, LinearLayout controlled_view) {

        this.controller = controller;
        this.controlled_view = controlled_view;

        league_name = (TextView) this.controlled_view.findViewById(R.id.LeagueName);
        content_list = (ListView) this.controlled_view.findViewById(R.id.BattlersList);
        
        battlers = new LinkedList<Battler>();
        
        adapter = new ListBeastyAdapter(this.controller.getContext(), 
                R.layout.beasty_list_view, battlers, null, null, Color.BLUE);
        
        content_list.setAdapter(adapter);
    }
    
    public void setLeagueName(String name) {
        league_name.setText(name);
    }
    
    void obtainDataStart() {
        // The list is cleared at once on the calling thread, while the redraw is posted to the GUI
        // thread.
        battlers.clear();
        notifyDataChanged();
    }
    
    /**
     * Called on a worker thread. The appends, which keep duplicates, are posted to the GUI thread
     * and do not notify the list; obtainDataEnd does that.
     */
    void obtainData(final Battler[] battler_set) {
        
        MultiPlayerActivity.guiThreadHandler.post(new Runnable() {
            public void run() {
                for(int i = 0; i < battler_set.length; i++) {
                    battlers.add(battler_set[i]);
                }
            }
        });
    }
    
    void obtainDataEnd() {
        notifyDataChanged();
    }
    
    /**
     * Posted rather than called directly because obtainDataEnd is reached from the worker thread
     * in MultiPlayerActivity.
     */
    private void notifyDataChanged() {
        
        MultiPlayerActivity.guiThreadHandler.post(new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
        
}
