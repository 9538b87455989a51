/*
 * Shows a damage number over a blood-splat background in the player1image layout and fades that
 * layout in and out. setActivity must run before any instance is built, because the constructor
 * finds the layout through the shared static activity.
 */
package com.velsavia.android.barcodebeasties;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.bestiary.Battler;

public class BloodSplat
{
  private static final String TAG = "BarcodeBeastiesBloodSplat";
  AbsoluteLayout al = null;
  static Activity activity = null;

  public BloodSplat(int dam) {
    // Play the splat...
    if (activity == null) {
      // Without an activity nothing is shown and al stays null, so getView then returns null.
      Log.e(TAG, "Context not set :-(");
      return;
    }
    al = (AbsoluteLayout)activity.findViewById(R.id.player1image);
    al.setBackgroundResource(R.drawable.bloodsplat);
    TextView tv = new TextView(activity);
    tv.setText(Integer.toString(dam));
    // Clearing first leaves only the newest number on the splat.
    al.removeAllViews();
    al.addView(tv);
    AlphaAnimation a1 = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation a2 = new AlphaAnimation(1.0f, 0.0f);
    a1.setDuration(300);
    a2.setDuration(1000);
    AnimationSet as = new AnimationSet(true);
    as.addAnimation(a1);
    as.addAnimation(a2);
    as.startNow();
    al.setAnimation(as);
    al.setVisibility(View.VISIBLE);
  }
  
  public View getView() { return al; }
  
  public void display(Battler opponent) {
  }
  
  public static void setActivity(Activity a) {
    activity = a;
  }
}
