/*
 * Turns each League into a row with a name label and a drill-down control. Both controls get the
 * same click listener and carry the league as their tag, so the listener can tell which league was
 * clicked and which control. The listener must be a LeaguesController, because the adapter casts
 * it to read the selected league and to record which label now shows that league.
 */
package com.velsavia.android.barcodebeasties.mp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;

import java.util.List;

final class LeagueTableAdapter extends ArrayAdapter<League> {

    private int row_view_resource;
    private LayoutInflater view_creator;
    private View.OnClickListener on_click_listener;
    
    public LeagueTableAdapter(Context context, int row_view_resource,
                                List<League> list, View.OnClickListener listener) {

        super(context, row_view_resource, list);

        this.row_view_resource = row_view_resource;
        this.on_click_listener = listener;
        view_creator = (LayoutInflater)context.getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE);
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        
        League league = getItem(position);
        LinearLayout row_view;
        
        // Recycled rows are reused. Text, highlight, listeners and tags are set on every call, so a
        // reused row never keeps an earlier league.
        if(convertView == null) {
            row_view = (LinearLayout)view_creator.inflate(row_view_resource,
                                                                parent, false);
        } else {
            row_view = (LinearLayout)convertView;
        }
  
        TextView league_name = (TextView)row_view.findViewById(R.id.LeagueListRowName);
        league_name.setText(league.getName());
        // Any other listener type makes this cast throw ClassCastException.
        LeaguesController leagues = (LeaguesController) on_click_listener;
        // Selection is matched by identity, not equals; the selected league is drawn dark red and
        // every other league light grey.
        league_name.setTextColor(league == leagues.selected_league_item ? 0xff9e0000 : 0xffdddddd);
        // When the selected league's row is rebuilt, the controller learns about the new label, so
        // its next click resets the colour of the right view.
        if (league == leagues.selected_league_item)
            leagues.selected_league = league_name;
        league_name.setOnClickListener(on_click_listener);
        
        View drill_down_control = row_view.findViewById(R.id.LeagueDrillDown);
        drill_down_control.setOnClickListener(on_click_listener);
        
        league_name.setTag(league);
        drill_down_control.setTag(league);
        
        return row_view;
    }
}
