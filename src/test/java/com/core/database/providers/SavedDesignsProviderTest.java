/*
 * Drives the saved-designs provider through its resolver the way the card store does. Two rows are
 * inserted, and the first is then updated with a later updated_time. A query sorted by
 * updated_time descending must return the updated row first, with its created_time unchanged.
 * MediaStoreQuery.recordExists then confirms that a delete by id removes only that row.
 */
package com.core.database.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import unnamed.ConfigLoader;
import unnamed.MediaStoreQuery;

/**
 * The saved-designs provider: a row inserted, updated, read in updated_time order and deleted, as
 * the card store and the home screen use it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedDesignsProviderTest {
    /**
     * Resolver of the Robolectric application, set in setUp after the provider is registered; each
     * test reaches the provider through it.
     */
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        // The database helper is a process-wide singleton: each test opens its own app's file.
        Field instance = ConfigLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A null selection deletes every row, so the counts below are not affected by rows left in
        // the same database file.
        resolver.delete(BusinessCardContentProvider.CONTENT_URI, null, null);
    }

    /**
     * Inserts one row and returns its id, parsed from the last path segment of the returned URI.
     * The assertNotNull fails the test at once if the provider refused the insert.
     */
    private long insert(String json, String created, String updated) {
        ContentValues cv = new ContentValues();
        cv.put("json_data", json);
        cv.put("created_time", created);
        cv.put("updated_time", updated);
        Uri row = resolver.insert(BusinessCardContentProvider.CONTENT_URI, cv);
        assertNotNull(row);
        return Long.parseLong(row.getLastPathSegment());
    }

    @Test
    public void insertUpdateReadInOrderAndDelete() {
        long first = insert("{\"a\":1}", "2026-01-01 10:00:00", "2026-01-01 10:00:00");
        long second = insert("{\"b\":2}", "2026-01-02 10:00:00", "2026-01-02 10:00:00");

        // The first design is saved again later, so it comes first when read newest-updated first.
        ContentValues cv = new ContentValues();
        cv.put("json_data", "{\"a\":3}");
        cv.put("updated_time", "2026-01-03 10:00:00");
        // The update carries only json_data and updated_time, so created_time must keep its first
        // value, and the provider must report exactly one changed row for the id selection.
        assertEquals(1, resolver.update(BusinessCardContentProvider.CONTENT_URI, cv, "id =?", new String[]{"" + first}));

        // With the later updated_time on the first row, descending order puts first ahead of
        // second even though second was inserted later.
        Cursor cursor = resolver.query(BusinessCardContentProvider.CONTENT_URI, null, null, null, "updated_time DESC");
        assertNotNull(cursor);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(first, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        assertEquals("{\"a\":3}", cursor.getString(cursor.getColumnIndexOrThrow("json_data")));
        assertEquals("2026-01-01 10:00:00", cursor.getString(cursor.getColumnIndexOrThrow("created_time")));
        cursor.moveToNext();
        assertEquals(second, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        cursor.close();

        MediaStoreQuery query = new MediaStoreQuery(RuntimeEnvironment.getApplication());
        assertTrue(query.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", first));
        // This delete puts the id inline in the selection rather than passing it as an argument.
        // It must remove exactly one row and leave second in place.
        assertEquals(1, resolver.delete(BusinessCardContentProvider.CONTENT_URI, "id = " + first, null));
        assertFalse(query.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", first));
        assertTrue(query.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", second));
    }
}
