package com.velsavia.android.barcodebeasties;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class ListBeastiesActivity extends ListActivity {

  private static final String TAG = "ListBeasties";
  
  BeastyDbAdapter mDbHelper = null;

  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
  public  void onContentChanged() {
    super.onContentChanged();
  }
}
