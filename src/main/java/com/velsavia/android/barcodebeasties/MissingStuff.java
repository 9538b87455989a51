/*
 * Shows a cancelable dialog whose message is the text of a raw resource, and finishes the activity
 * when the button is pressed or the dialog is cancelled. It checks no condition itself, so callers
 * decide when it appears.
 */
package com.velsavia.android.barcodebeasties;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

class MissingStuff {

  static void showStuff(final Activity activity) {
    final AlertDialog.Builder b = new AlertDialog.Builder(activity);
    b.setTitle(R.string.missing_title);
    b.setCancelable(true);
    b.setNegativeButton(R.string.missing_bye, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {
        refuse(activity);
      }
    });
    b.setOnCancelListener(new DialogInterface.OnCancelListener() {
      public void onCancel(DialogInterface dialogInterface) {
        refuse(activity);
      }
    });
    CharSequence contents = readFile(activity, R.raw.missingbits);
    b.setMessage(contents);
    b.create().show();
  }  

  private static void refuse(final Activity activity) {
    activity.finish();
  }

  private static CharSequence readFile(final Activity activity, final int id) {
    BufferedReader in = null;
    try {
      in = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(id)));
      String line;
      StringBuilder buffer = new StringBuilder();
      // Lines come back without endings, so each gets one newline, the last one included.
      while ((line = in.readLine()) != null) {
        buffer.append(line).append('\n');
      }
      return buffer;
    } catch (IOException e) {
      // A read failure leaves the dialog with an empty message rather than throwing.
      return "";
    } finally {
      closeStream(in);
    }
  }

  private static void closeStream(Closeable stream) {
    // in stays null when the raw resource could not be opened, and errors while closing are
    // dropped so they do not replace the result.
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException ioe) {
        // ignore
      }
    }
  }
}
