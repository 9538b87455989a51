package com.velsavia.android.barcodebeasties;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;
import com.velsavia.android.barcodebeasties.fight.LocalFightActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * What a player does on the phone alone, each tried from the launcher activity as a user would.
 */
public class ArenaTest extends ArenaTestBase {

    /**
     * Built from the seed the tests scan, so its name and scores match what the arena shows for
     * barcode "12345".
     */
    private static final Battler GORGON = BattlerFactory.createBattler(12345);

    /**
     * Only dialogs still showing are counted, so dismissed ones drop out; every shown dialog is
     * taken to be an AlertDialog.
     */
    private static List<String> showingDialogTitles() {
        List<String> titles = new ArrayList<String>();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                titles.add(shadowOf((AlertDialog) dialog).getTitle().toString());
        return titles;
    }

    @Test
    public void startShowsTwoEmptySlotsTheExpiredDialogAndNewStuffUntilAccepted() {
        BarcodeBeasties activity = launch();
        assertEquals("- PRESS TO SCAN", slotText(activity, R.id.LeftPlayer));
        assertEquals("- PRESS TO SCAN", slotText(activity, R.id.RightPlayer));
        // On first launch both dialogs show, the expiry one first and then the news.
        assertEquals(asList("This version has expired", "New stuff"), showingDialogTitles());

        // Accepting the news dialog keeps it from coming back: the second launch shows only the
        // expiry dialog, and its negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            dialog.dismiss();
        BarcodeBeasties again = launch();
        assertEquals(asList("This version has expired"), showingDialogTitles());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void soundsPlayOnStartAndForTheScannedRaceOnlyWhenSoundsAreOn() {
        final List<Object> played = new ArrayList<Object>();
        // Every media source the app asks about is recorded, so the list size counts the sounds
        // started: one at launch and one for the scanned beast.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        BarcodeBeasties activity = launch();
        assertEquals(1, played.size());
        scan(activity, R.id.LeftPlayer, "12345");
        assertEquals(2, played.size());
        // Sound is read in onCreate, so with it switched off the next launch plays neither the
        // start sound nor the scan sound, and the count stays at 2.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("preferences_play_noises", false).commit();
        scan(launch(), R.id.LeftPlayer, "12345");
        assertEquals(2, played.size());
    }

    @Test
    public void slotMenuOffersSaveToPhoneForAShownBeast() {
        BarcodeBeasties activity = launch();
        // An empty slot offers only Load and Scan; Save To Phone appears once a beast is shown.
        assertEquals(asList("Load", "Scan"), tapSlot(activity, R.id.LeftPlayer));
        scan(activity, R.id.LeftPlayer, "12345");
        assertEquals(asList("Load", "Scan", "Save To Phone"), tapSlot(activity, R.id.LeftPlayer));
    }

    @Test
    public void scanShowsTheBeastAndReportsTheBarcode() {
        BarcodeBeasties activity = launch();
        scan(activity, R.id.RightPlayer, "12345");
        String text = slotText(activity, R.id.RightPlayer);
        // The expected text takes GORGON's values so it follows the factory's output for seed
        // 12345; only the level and the weapons are fixed here.
        assertTrue(text, text.contains(GORGON.getName() + " - Gorgon\nAtt:" + GORGON.getAttackScore() + "    Def:"
                + GORGON.getDefenceScore() + "\nHP:" + GORGON.getHealthPoints() + "   Lvl:2\nTeeth,Claw"));
        assertNotNull(((ImageButton) slot(activity, R.id.RightPlayer).findViewById(R.id.PlayerImage)).getDrawable());
        // The scan report reaches the server off the main thread, hence waitFor. The test expects
        // the barcode, the default trainer id and 0.0 for both coordinates, joined by "|".
        waitFor(() -> server.scans().contains("12345|XXX|0.0|0.0"));
    }

    @Test
    public void barcodesThatMakeNoBeastLeaveTheSlotAsItWas() {
        BarcodeBeasties activity = launch();
        scan(activity, R.id.LeftPlayer, "12345");
        String shown = slotText(activity, R.id.LeftPlayer);
        // A plain word and two links that yield no beast must each leave the slot's text
        // unchanged.
        scan(activity, R.id.LeftPlayer, "HELLO");
        scan(activity, R.id.LeftPlayer, "http://online.scangame.example/createlink?beast=1");
        scan(activity, R.id.LeftPlayer, "http://game-server.example/no-such-page");
        assertEquals(shown, slotText(activity, R.id.LeftPlayer));
    }

    @Test
    public void withoutAScannerAppTheMissingBitsDialogShows() {
        BarcodeBeasties activity = launch();
        // checkActivities makes starting an activity with no handler fail, as on a phone without a
        // scanner app.
        shadowOf(activity.getApplication()).checkActivities(true);
        choose(activity, R.id.LeftPlayer, "Scan");
        assertEquals("Barcode scanner missing", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void useZxingSettingPicksTheScanIntent() {
        BarcodeBeasties activity = launch();
        choose(activity, R.id.LeftPlayer, "Scan");
        // The use-zxing setting is on by default; switching it off selects the other scan action,
        // and the request code is still the slot's arena position.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("preferences_use_zxing", false).commit();
        choose(activity, R.id.LeftPlayer, "Scan");
        IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.bb.client.android.SCAN", scan.intent.getAction());
        assertEquals(PlayerViewController.ARENA_POSITION_LEFT, scan.requestCode);
    }

    @Test
    public void saveToPhoneStoresTheBeastOnce() {
        BarcodeBeasties activity = launch();
        scan(activity, R.id.LeftPlayer, "12345");
        choose(activity, R.id.LeftPlayer, "Save To Phone");
        // The save finishes asynchronously with a toast, so the looper is run until that toast
        // appears.
        waitFor(() -> (GORGON.getName() + " saved.").equals(ShadowToast.getTextOfLatestToast()));
        Cursor saved = new BeastyDbAdapter(activity).open().fetchAllBeasties();
        assertTrue(saved.moveToFirst());
        assertEquals(12345, saved.getLong(1));
        assertEquals(GORGON.getName(), saved.getString(2));
        // Exactly one row is stored, and the menu then drops Save To Phone, so the same beast
        // cannot be saved again from that slot.
        assertEquals(1, saved.getCount());
        assertEquals(asList("Load", "Scan"), tapSlot(activity, R.id.LeftPlayer));
    }

    @Test
    public void loadPicksASavedBeastBackIntoTheSlot() {
        BarcodeBeasties activity = launch();
        // A row written straight into the database takes the place of an earlier save.
        new BeastyDbAdapter(activity).open().createBeasty(12345, GORGON.getName());
        choose(activity, R.id.RightPlayer, "Load");
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric does not start the picker itself, so it is built from a copy of the
        // requested intent, and its result intent is handed back to the arena as onActivityResult
        // would get it.
        ListBeastiesActivity picker = Robolectric.buildActivity(ListBeastiesActivity.class, new Intent(pick.intent)).setup().get();
        ListView list = picker.getListView();
        shadowOf(list).populateItems();
        assertEquals(GORGON.getName(), ((TextView) list.getChildAt(0)).getText().toString());
        shadowOf(list).performItemClick(0);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(slotText(activity, R.id.RightPlayer).contains(GORGON.getName() + " - Gorgon"));
    }

    @Test
    public void fightMenuStartsALocalFightThatTicksOutTurns() {
        BarcodeBeasties activity = launch();
        // Item 1 is Fight; with both slots empty no activity starts.
        shadowOf(activity).clickMenuItem(1);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        scan(activity, R.id.LeftPlayer, "12345");
        // No trainer is logged in, so the fight is local and the seeds travel as strings.
        scan(activity, R.id.RightPlayer, "777");
        shadowOf(activity).clickMenuItem(1);
        Intent fight = shadowOf(activity).getNextStartedActivity();
        assertEquals("12345", fight.getStringExtra(LocalFightActivity.KEY_BATTLER_ONE_ID));
        assertEquals("777", fight.getStringExtra(LocalFightActivity.KEY_BATTLER_TWO_ID));

        final LocalFightActivity screen = Robolectric.buildActivity(LocalFightActivity.class, fight).setup().get();
        String one = ((TextView) screen.findViewById(R.id.BattlerOneView).findViewById(R.id.BattlerText)).getText().toString();
        assertTrue(one, one.contains(GORGON.getName() + " - Gorgon"));
        final TextView status = (TextView) screen.findViewById(R.id.BattleStatusText);
        // The status text starts with the first battler's name once a turn has been played.
        waitFor(() -> status.getText().toString().startsWith(GORGON.getName()));
    }

    @Test
    public void settingsScreenHoldsTheSettingsTheAppReads() {
        BarcodeBeasties activity = launch();
        shadowOf(activity).clickMenuItem(4);
        Preferences settings = Robolectric.buildActivity(Preferences.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The settings screen must hold each key the app reads.
        for (String key : asList("preferences_password", "preferences_email_address", "preferences_arena_server"))
            assertNotNull(key, settings.findPreference(key));
        // Setting a trainer id ends the first-run state that keeps the arena from logging in.
        assertTrue(Utils.isFirstRunEver(activity));
        ((EditTextPreference) settings.findPreference("preferences_trainer_id")).setText("ash");
        assertFalse(Utils.isFirstRunEver(activity));
        assertTrue(((CheckBoxPreference) settings.findPreference("preferences_use_zxing")).isChecked());
        ((CheckBoxPreference) settings.findPreference("preferences_play_noises")).setChecked(false);
        // A fresh launch reads the unchecked box in onCreate, so sound is off.
        assertFalse(launch().sound_on);
    }
}
