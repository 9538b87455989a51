/*
 * Shows the league list, keeps track of the selected league and reacts to clicks on rows. Loading
 * follows the same start, append and end steps as the battler list, except that the end step also
 * hides the progress bar and reveals the list. A click on a row's label selects that league,
 * recolours the labels and shows its info panel below the list. A click on an image control asks
 * the host module to open that league's battlers.
 */
package com.velsavia.android.barcodebeasties.mp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;

import java.util.LinkedList;

class LeaguesController implements View.OnClickListener {

    protected ModuleController controller;
    protected LinearLayout controlled_view;
    
    protected TextView user_server_name;
    protected ProgressBar progress_bar;
    protected ListView content_list;
    
    protected LinkedList<League> leagues;
    protected LeagueTableAdapter adapter;

    /**
     * The label currently coloured as selected, or null before any selection; the adapter updates
     * it when rows are recycled.
     */
    protected TextView selected_league;
    /**
     * The selected League itself; the adapter compares against it by identity so the highlight
     * follows the league through row reuse.
     */
    protected League selected_league_item;
    
    LeaguesController(ModuleController controller, LinearLayout controlled_view) {

        this.controller = controller;
        this.controlled_view = controlled_view;

        user_server_name = (TextView) this.controlled_view.findViewById(R.id.UserServerName);
        progress_bar = (ProgressBar) this.controlled_view.findViewById(R.id.LeaguesProgressBar);
        content_list = (ListView) this.controlled_view.findViewById(R.id.LeaguesList);
        
        leagues = new LinkedList<League>();
        
        adapter = new LeagueTableAdapter(this.controller.getContext(), 
                R.layout.league_list_view, leagues, this);
        
        content_list.setAdapter(adapter);
    }
    
    void setUserName(String name) {
        user_server_name.setText(name);
    }
    
    void obtainDataStart() {
        leagues.clear();
        notifyDataChanged();
    }
    
    /**
     * Called on a worker thread, so the appends are posted to the GUI thread.
     */
    void obtainData(final League[] league_set) {
        
        MultiPlayerActivity.guiThreadHandler.post(new Runnable() {
            public void run() {
                for(int i = 0; i < league_set.length; i++) {
                    leagues.add(league_set[i]);
                }
            }
        });
    }
    
    /**
     * The redraw is posted before the visibility swap, so the list has been filled by the time it
     * is shown.
     */
    void obtainDataEnd() {
        notifyDataChanged();
        
        MultiPlayerActivity.guiThreadHandler.post(new Runnable() {
            public void run() {
                progress_bar.setVisibility(View.GONE);
                content_list.setVisibility(View.VISIBLE);
            }
        });
    }
    
    private void notifyDataChanged() {
        
        MultiPlayerActivity.guiThreadHandler.post(new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
    
    @Override
    public void onClick(View view) {

        // A label click arrives as a TextView and any ImageView goes to drill-down; clicks from
        // other view types are ignored.
        if(view instanceof TextView) {

            // Resets the previous label, which after recycling may already show another league;
            // the adapter recolours each row the next time it draws it.
            if(selected_league != null) 
                selected_league.setTextColor(0xffdddddd);
            
            selected_league = (TextView) view;
            selected_league.setTextColor(0xff9e0000);
            selected_league_item = (League) view.getTag();
            showLeagueInfo((League) view.getTag());
            
        } else if(view instanceof ImageView) {
            controller.requestBattlersForLeague((League) view.getTag());
        }
    }
    
    public void showLeagueInfo(League league) {
        
        // When there are already three children, the one at index 2 is removed first, so repeated
        // clicks replace the info panel instead of stacking more panels.
        if(controlled_view.getChildCount() == 3) 
            controlled_view.removeViewAt(2);
        
        controlled_view.addView(
                league.getInfoView(controller.getContext(), controlled_view));
        
    }
    
}
