/*
 * Registers the in-house ads provider under its authority and checks one ad row through insert,
 * update by ads_id, a projected query and delete. Each step goes through the resolver against the
 * provider's contentUri. It then queries another path under the same authority and expects an
 * IllegalArgumentException whose message starts with "Unsupported URI: ".
 */
package com.talrono.obinhouseads.core.database.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The in-house ads provider: an ad row written, read, changed and removed through its
 * tbl_ob_ads_master URI; any other path is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InHouseAdsProviderTest {

    @Test
    public void adRowRoundTripAndOtherPathsRefused() {
        Robolectric.setupContentProvider(ObAdsContentProvider.class, "com.infographicmaker.obinhouseads");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri table = ObAdsContentProvider.contentUri;
        // Pins the exact table URI, so a change to the authority or table name fails here first.
        assertEquals("content://com.infographicmaker.obinhouseads/tbl_ob_ads_master", table.toString());

        ContentValues values = new ContentValues();
        values.put("ads_id", 7);
        values.put("name", "Logo Maker");
        values.put("url", "https://play.google.com/store/apps/details?id=stand.in.logo");
        Uri row = resolver.insert(table, values);
        assertNotNull(row);

        values.put("name", "Logo Maker Pro");
        // The update reuses the full values with only the name changed, and exactly one row must
        // match ads_id 7.
        assertEquals(1, resolver.update(table, values, "ads_id = ?", new String[]{"7"}));
        Cursor cursor = resolver.query(table, new String[]{"name", "url"}, "ads_id = ?", new String[]{"7"}, null);
        // The projection is name then url, so column 0 is the name.
        assertTrue(cursor.moveToFirst());
        assertEquals("Logo Maker Pro", cursor.getString(0));
        cursor.close();

        assertEquals(1, resolver.delete(table, "ads_id = ?", new String[]{"7"}));
        try {
            resolver.query(Uri.parse("content://com.infographicmaker.obinhouseads/other"), null, null, null, null);
            // Reached only if the query returned without throwing. An AssertionError is not an
            // IllegalArgumentException, so it escapes the catch and fails the test.
            throw new AssertionError("other path answered");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Unsupported URI: "));
        }
    }
}
