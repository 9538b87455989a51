/*
 * Launches the app through the base class's launch(), sleeps a second and calls idle(), then
 * prints every visible non-empty text in the window's view tree, depth first, and the title and
 * message of each alert dialog still open.
 */
package com.velsavia.android.barcodebeasties;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, with the game's server stand-in, and prints what the main
 * screen shows: the visible texts and the dialogs that are showing.
 * Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends ArenaTestBase {

    @Test
    public void start() throws Exception {
        BarcodeBeasties activity = launch();
        Thread.sleep(1000);
        idle();
        System.out.println("== screen ==");
        print(activity.getWindow().getDecorView());
        // getShownDialogs also lists dialogs shown earlier and since dismissed, so isShowing
        // filters those out; only alert dialogs are printed, because their shadow gives a title
        // and message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                System.out.println("== dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " ==");
                System.out.println(shadowOf((AlertDialog) dialog).getMessage());
            }
        }
    }

    private static void print(View view) {
        // Recursion stops at a view that is not VISIBLE, so nothing inside a hidden parent is
        // printed, even from visible children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
