/*
 * Checks whether a fixed expiry date has passed and, if it has, shows a cancelable dialog whose
 * message is read from a raw text resource. Pressing the button and cancelling the dialog both
 * finish the activity.
 */
package com.velsavia.android.barcodebeasties;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class Expired {

  static void showExpired(final Activity activity) {
    final AlertDialog.Builder b = new AlertDialog.Builder(activity);
    b.setTitle(R.string.expired_title);
    b.setCancelable(true);
    b.setNegativeButton(R.string.expired_bye, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {
        refuse(activity);
      }
    });
    b.setOnCancelListener(new DialogInterface.OnCancelListener() {
      public void onCancel(DialogInterface dialogInterface) {
        refuse(activity);
      }
    });
    CharSequence contents = readFile(activity, R.raw.expired);
    b.setMessage(contents);
    // show returns at once, so the activity keeps running until the dialog is dismissed.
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
      while ((line = in.readLine()) != null) {
        // readLine strips line endings, so one newline is put back after each line, the last one
        // included.
        buffer.append(line).append('\n');
      }
      return buffer;
    } catch (IOException e) {
      // On a read failure the dialog shows an empty message.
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

  public static void checkExpiry(BarcodeBeasties barcodeBattler) {
    Date now = new Date();
    String expiryDate = "25 July 2009";
    // The month name is parsed under the device's default locale.
    DateFormat df = new SimpleDateFormat("d MMM yyyy");
    // If parsing fails this value is not earlier than now, so now.after(expiry) is false and no
    // dialog appears.
    Date expiry = new Date();
    try {
      expiry = df.parse(expiryDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (now.after(expiry)) {
      showExpired(barcodeBattler);
    }
  }
}
