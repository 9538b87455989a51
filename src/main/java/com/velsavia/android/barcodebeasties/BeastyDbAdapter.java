/*
 * Keeps the beasts saved on the phone in a single SQLite table of autoincrement row id, seed and
 * name. open must run before any other method, because it creates the helper and the writable
 * database they use; close releases both through the helper. Rows are added, deleted by row id and
 * listed through a cursor in a fixed column order.
 */
package com.velsavia.android.barcodebeasties;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The beasts saved on the phone: their seed and name.
 */
public class BeastyDbAdapter {

    private static final String DATABASE_NAME = "beasties.db";
    private static final String DATABASE_TABLE = "beasties";
    private static final int DATABASE_VERSION = 1;

    private final Context context;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public BeastyDbAdapter(Context context) {
        this.context = context;
    }

    public BeastyDbAdapter open() {
        // onCreate makes the table only when the database file is new. onUpgrade does nothing, so
        // raising DATABASE_VERSION leaves the existing table as it is.
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + DATABASE_TABLE
                        + " (_id integer primary key autoincrement, seed integer not null, name text not null)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    /**
     * Returns the new row id, or -1 on failure.
     */
    public long createBeasty(long seed, String name) {
        ContentValues values = new ContentValues();
        values.put("seed", seed);
        values.put("name", name);
        return db.insert(DATABASE_TABLE, null, values);
    }

    public boolean deleteBeasty(long rowId) {
        // True only when a row went away, so deleting the same id twice gives true and then false,
        // as the test checks.
        return db.delete(DATABASE_TABLE, "_id = ?", new String[] {Long.toString(rowId)}) > 0;
    }

    /**
     * Columns _id, seed, name, in that order.
     */
    public Cursor fetchAllBeasties() {
        return db.query(DATABASE_TABLE, new String[] {"_id", "seed", "name"}, null, null, null, null, null);
    }
}
