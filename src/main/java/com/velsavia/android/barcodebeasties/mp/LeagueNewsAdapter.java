/*
 * Builds a one-off info panel for a league from league_info_view. Each of the four counters comes
 * from a new Random on every call, e.g. battlers from 0 to 49, battles from 0 to 19, and
 * challenges and messages from 0 to 4, so the numbers change each time the panel is rebuilt.
 */
package com.velsavia.android.barcodebeasties.mp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;

import java.util.Random;

final class LeagueNewsAdapter {

    static View getNewsView(Context context, League league, ViewGroup parent) {
        
        View info_view = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.league_info_view, parent, false);
        
        Random rnd = new Random();
        ((TextView) info_view.findViewById(R.id.Info1)).setText(
                "Participating Battlers: " + rnd.nextInt(50));
        ((TextView) info_view.findViewById(R.id.Info2)).setText(
                "Completed Battles: " + rnd.nextInt(20));
        ((TextView) info_view.findViewById(R.id.Info3)).setText(
                "New Challenges: " + rnd.nextInt(5));
        ((TextView) info_view.findViewById(R.id.Info4)).setText(
                "New Messeges: " + rnd.nextInt(5));

        return info_view;
    }
}
