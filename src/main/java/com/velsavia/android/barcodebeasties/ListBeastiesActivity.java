package com.velsavia.android.barcodebeasties;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.comms.MPlayerServerComm;
import com.velsavia.android.barcodebeasties.utils.ListBeastyAdapter;

import java.util.Arrays;

public class ListBeastiesActivity extends ListActivity implements View.OnClickListener {

  private static final String TAG = "ListBeasties";
  /**
   * A battler picked from a fetched list comes back under this key.
   */
  public static final String EXTRA_BATTLER = "com.velsavia.android.barcodebeasties.battler";
  
  BeastyDbAdapter mDbHelper = null;

  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With a fetch_url the list comes from the server; otherwise it lists the saved beasts.
    String fetch_url = getIntent().getStringExtra("com.velsavia.android.barcodebeasties.fetch_url");
    if (fetch_url != null) {
      fillData(fetch_url, getIntent().getIntExtra("com.velsavia.android.barcodebeasties.list_colour", -1));
      return;
    }
    mDbHelper = new BeastyDbAdapter(this);
    mDbHelper.open();

    Log.v(TAG, "GRRR");
    fillData();

  }

  private void fillData() {
    // Get all of the beasties from the database and create the item list
    Cursor c = mDbHelper.fetchAllBeasties();
    // From here the activity manages the cursor's life.
    this.startManagingCursor(c);
    // The name column fills the text1 view of each load_list row.
    String[] col_names = new String[] {"name"};
    int[] to = new int[] {R.id.text1};
    SimpleCursorAdapter beasties =
      new SimpleCursorAdapter(this, R.layout.load_list, c, col_names, to);
    Log.v(TAG, "Beasty count: " + beasties.getCount());
    setListAdapter(beasties);
  }

  /**
   * Fetches the list off the UI thread, then shows it in the given colour.
   */
  private void fillData(final String fetch_url, final int colour) {
    final Handler handler = new Handler();
    new Thread(new Runnable() {
      public void run() {
        final Battler[] battlers = MPlayerServerComm.getMPlayerServerComm(ListBeastiesActivity.this).getBattlers(fetch_url);
        handler.post(new Runnable() {
          public void run() {
            setListAdapter(new ListBeastyAdapter(ListBeastiesActivity.this, R.layout.beasty_list_view,
                Arrays.asList(battlers), ListBeastiesActivity.this, null, colour));
          }
        });
      }
    }).start();
  }

  /**
   * A tapped row of a fetched list: its tag is the battler, handed back as the result.
   */
  @Override
  public void onClick(View row) {
    Intent intent = new Intent();
    intent.putExtra(EXTRA_BATTLER, (Battler) row.getTag());
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);
    // Get all the results and choose one by position.
    Cursor c = mDbHelper.fetchAllBeasties();
    this.startManagingCursor(c);
    c.moveToPosition(position);
    // Column 1 holds the seed, returned as a decimal string under SCAN_RESULT.
    long ret = c.getLong(1);
    Log.v(TAG, "Getting seed "+ret);

    // Setting results to activity
    Intent intent = new Intent();
    Bundle bundle = new Bundle();

    bundle.putString("SCAN_RESULT", Long.toString(ret));
    intent.putExtras(bundle);
    setResult(RESULT_OK);
    // Replaces the result set just above, now with the intent.
    setResult(RESULT_OK, intent);

    mDbHelper.close();
    ListBeastiesActivity.this.finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mDbHelper != null)
      mDbHelper.close();
  }

  @Override 
  public  void onContentChanged() {
    super.onContentChanged();
  }
}
