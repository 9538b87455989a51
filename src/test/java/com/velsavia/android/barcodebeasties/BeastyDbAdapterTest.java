/*
 * Saves two beasts in a Robolectric-backed database, deletes the first twice, and checks the
 * listing left behind. It covers delete's true and false returns and the cursor's column order,
 * with _id first and seed second, and reads the name by column name.
 */
package com.velsavia.android.barcodebeasties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeastyDbAdapterTest {

    @Test
    public void savedBeastsAreListedUntilDeleted() {
        BeastyDbAdapter db = new BeastyDbAdapter(RuntimeEnvironment.getApplication()).open();
        long first = db.createBeasty(12345, "Mreuhre");
        long second = db.createBeasty(777, "Chukeuz");
        assertTrue(db.deleteBeasty(first));
        // The row is already gone, so no row is removed and the result is false.
        assertFalse(db.deleteBeasty(first));

        Cursor all = db.fetchAllBeasties();
        assertEquals(1, all.getCount());
        all.moveToFirst();
        // Only the second beast remains, and its row id matches what createBeasty returned.
        assertEquals(second, all.getLong(0));
        assertEquals(777, all.getLong(1));
        assertEquals("Chukeuz", all.getString(all.getColumnIndex("name")));
        db.close();
    }
}
