/*
 * Fills one list row per Battler for an Android list, showing its race icon, name, level, attack,
 * defence, XP, hit points and storage location. getView either inflates the layout given to the
 * constructor or reuses a recycled row, then sets each of these fields again. Each row carries its
 * Battler as its tag, so the shared click and long-click listeners can tell which battler was
 * touched. An optional text colour is applied to the main text fields.
 */
package com.velsavia.android.barcodebeasties.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.UtilityHelper;
import com.velsavia.android.barcodebeasties.bestiary.Battler;

import java.util.List;

public final class ListBeastyAdapter extends ArrayAdapter<Battler> {

    private static final String TAG = "ListBeastyAdapter";
    
    /**
     * Layout inflated for new rows; it must have a LinearLayout as its root and hold every
     * ListBeasty* view, because getView casts the row and looks each child up by id.
     */
    private int view_resource;
    private View.OnClickListener click_listener;
    private View.OnLongClickListener long_click_listener;
    /**
     * The value -1 means keep the layout's own colours. Color.WHITE is also -1 as an ARGB int, so
     * white cannot be chosen through this field.
     */
    private int text_color;

    public ListBeastyAdapter(
            final Context context,
            final int view_resource,
            final List<Battler> items,
            final View.OnClickListener click_listener,
            final View.OnLongClickListener long_click_listener,
            final int color) {
        // ArrayAdapter keeps the items list, and getItem(position) reads from it.
        super(context, view_resource, items);
        this.view_resource = view_resource;
        this.click_listener = click_listener;
        this.long_click_listener = long_click_listener;
        this.text_color = color;
    }

    @Override
    public View getView(
            final int position,
            View convertView,
            final ViewGroup parent) {

        Battler battler = getItem(position);
        LinearLayout battler_list_view;

        // A null convertView means no recycled row is available, so a new one is inflated.
        // Otherwise the old row is reused, and each field below must be overwritten so the
        // previous battler's values do not show through.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the ListView adds the returned row to the parent
            // itself. Passing parent still lets the root's layout parameters apply.
            battler_list_view = (LinearLayout) inflater.inflate(view_resource, parent, false);
        }
        else {
            battler_list_view = (LinearLayout) convertView;
        }

        ((ImageView) battler_list_view.findViewById(R.id.ListBeastyIcon))
            .setImageResource(UtilityHelper.getImageHeadForBattlerRace(battler.getRace()));

        ((TextView) battler_list_view.findViewById(R.id.ListBeastyName))
            .setText(battler.getName());

        ((TextView) battler_list_view.findViewById(R.id.ListBeastyLevel))
            .setText(String.valueOf(battler.getLevel()));
        ((TextView) battler_list_view.findViewById(R.id.ListBeastyAttack))
            .setText(String.valueOf(battler.getAttackScore()));
        ((TextView) battler_list_view.findViewById(R.id.ListBeastyDefense))
            .setText(String.valueOf(battler.getDefenceScore()));

        // The colour is applied only to name, level, attack, defence and the energy title. XP, hit
        // points and location keep the layout's colour.
        if (this.text_color != -1) {
        	int[] text_ids = {R.id.ListBeastyName, R.id.ListBeastyLevel, R.id.ListBeastyAttack,
        			R.id.ListBeastyDefense, R.id.ListBeastyEnergyTitle};
        	for (int text_id: text_ids) {
        		((TextView) battler_list_view.findViewById(text_id)).setTextColor(this.text_color);
        	}
        }

        // XP is filled in only for server-resident battlers; a reused row's XP is cleared.
        if (battler.isServerResident()) {
            ((TextView) battler_list_view.findViewById(R.id.ListBeastyXP))
                .setText(String.valueOf(battler.getExperience()));
        } else {
            ((TextView) battler_list_view.findViewById(R.id.ListBeastyXP)).setText("");
        }
        ((TextView) battler_list_view.findViewById(R.id.ListBeastyHitpoints))
            .setText(String.valueOf(battler.getHealthPoints()));

        ((TextView) battler_list_view.findViewById(R.id.ListBeastyLocation)).setText(
                (battler.isServerResident() ? "Server" :
                (battler.isLocallyStored() ? "Local" :  "")));

        /* store a reference to battler into view */
        battler_list_view.setTag(battler);
        // A listener is set only when one was given. With null, the row keeps whatever listener it
        // already had, which is none for a freshly inflated row.
        if (click_listener != null) {
            battler_list_view.setOnClickListener(click_listener);
        }
        if (long_click_listener != null) {
            battler_list_view.setOnLongClickListener(long_click_listener);
        }

        return battler_list_view;
    }

}
