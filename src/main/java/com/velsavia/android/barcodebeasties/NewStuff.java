/*
 * Shows the bundled release notes once per version until the user presses accept, then asks the
 * networking object for the latest news. Acceptance is stored as a boolean whose preference key is
 * the accepted prefix joined to the version string, so each new version string shows the dialog
 * again.
 */
package com.velsavia.android.barcodebeasties;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.velsavia.android.barcodebeasties.comms.MPlayerIface;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

class NewStuff {

  private static final String PREFERENCE_NEW_STUFF_ACCEPTED = "new_stuff.accepted";
  private static final String PREFERENCES_NEW_STUFF = "new_stuff";

  static void showStuff(final String version, final Activity activity,
      MPlayerIface networking) {
    final SharedPreferences preferences =
      activity.getSharedPreferences(PREFERENCES_NEW_STUFF, Context.MODE_PRIVATE);
    // For version "1.2" the key read is "new_stuff.accepted1.2"; a missing key counts as not
    // accepted.
    if (!preferences.getBoolean(PREFERENCE_NEW_STUFF_ACCEPTED+version, false)) {
      final AlertDialog.Builder b = new AlertDialog.Builder(activity);
      b.setTitle(R.string.new_stuff_title);
      // Cancelling records nothing, so the notes appear again on the next call.
      b.setCancelable(true);
      b.setPositiveButton(R.string.new_stuff_accept, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
          accept(version, preferences);
        }
      });
      CharSequence contents = readFile(activity, R.raw.newstuff);
      b.setMessage(contents);
      b.create().show();
    }
    // Runs whether or not the dialog was shown, and before the user answers it, since show does
    // not block.
    networking.getLatestNews(activity, version);
  }  

  private static void accept(String version, final SharedPreferences preferences) {
    // commit writes the flag synchronously before returning.
    preferences.edit().putBoolean(PREFERENCE_NEW_STUFF_ACCEPTED+version, true).commit();
  }

  private static CharSequence readFile(final Activity activity, final int id) {
    BufferedReader in = null;
    try {
      in = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(id)));
      String line;
      StringBuilder buffer = new StringBuilder();
      while ((line = in.readLine()) != null) {
        buffer.append(line).append('\n');
      }
      return buffer;
    } catch (IOException e) {
      return "";
    } finally {
      closeStream(in);
    }
  }

  private static void closeStream(Closeable stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException ioe) {
        // ignore
      }
    }
  }
}
