/*
 * A league is only its name; its info view is built by LeagueNewsAdapter.getNewsView from this
 * league and the parent view.
 */
package com.velsavia.android.barcodebeasties.mp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class League {

    private String name;

    public League(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public View getInfoView(Context context, ViewGroup parent) {
        return LeagueNewsAdapter.getNewsView(context, this, parent);
    }
}
