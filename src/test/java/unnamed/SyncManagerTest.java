package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Looper;

import com.core.database.providers.BusinessCardContentProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A sync run against the stand-in API server, as the Application starts it: the rows of removed
 * catalogs and templates leave the database and the sync time is kept; then the category list is
 * loaded into the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void row(ContentResolver resolver, int jsonId, int catalogId) {
        ContentValues cv = new ContentValues();
        cv.put("json_data", "{}");
        cv.put("json_id", jsonId);
        cv.put("sync_catalog_id", catalogId);
        cv.put("created_time", "2026-12-01 10:00:00");
        cv.put("updated_time", "2026-12-01 10:00:00");
        assertNotNull(resolver.insert(BusinessCardContentProvider.CONTENT_URI, cv));
    }

    @Test
    public void syncRunDeletesRemovedRowsAndLoadFillsCategoryList() throws Exception {
        Robolectric.setupContentProvider(BusinessCardContentProvider.class, BusinessCardContentProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        row(resolver, 90, 11);   // a removed template
        row(resolver, 50, 80);   // a template of a removed catalog
        row(resolver, 51, 11);   // stays
        SharedPreferences prefs = (SharedPreferences) AppStateManager.getPendingList().host;
        // the address came at start from the native config, which answers the setting
        assertEquals(System.getProperty("SERVER_CONFIG_HOST") + "api/public/", ApiConstants.SESSION_TOKEN_URL.replace("guest/token", ""));

        SyncManager sync = new SyncManager(RuntimeEnvironment.getApplication());
        sync.startSync(2);
        idleUntil(() -> prefs.contains("category_last_sync"));

        MediaStoreQuery query = new MediaStoreQuery(RuntimeEnvironment.getApplication());
        assertFalse(query.recordExists(BusinessCardContentProvider.CONTENT_URI, "json_id", 90L));
        assertFalse(query.recordExists(BusinessCardContentProvider.CONTENT_URI, "json_id", 50L));
        assertTrue(query.recordExists(BusinessCardContentProvider.CONTENT_URI, "json_id", 51L));
        assertNotNull(AppStateManager.getPendingList().getSessionToken());

        sync.load(2);
        idleUntil(() -> AppStateManager.getPendingList().getCategoryList().size() > 0);
        assertEquals(2, AppStateManager.getPendingList().getCategoryList().size());
    }

    /** An expired token: the sync's 401 carries a new one, which the error listener stores before the sync goes on. */
    @Test
    public void expiredTokenIsRenewedFromThe401AndTheSyncGoesOn() throws Exception {
        SharedPreferences prefs = (SharedPreferences) AppStateManager.getPendingList().host;
        // the sync that the Application starts ends first
        idleUntil(() -> prefs.contains("category_last_sync"));
        String started = AppStateManager.getPendingList().getSessionToken();
        prefs.edit().remove("category_last_sync").commit();
        AppStateManager.getPendingList().setSessionToken("token-of-an-earlier-server-run");

        new SyncManager(RuntimeEnvironment.getApplication()).startSync(2);
        idleUntil(() -> prefs.contains("category_last_sync"));

        assertTrue(prefs.contains("category_last_sync"));
        String renewed = AppStateManager.getPendingList().getSessionToken();
        assertNotEquals("token-of-an-earlier-server-run", renewed);
        assertNotEquals(started, renewed);
    }
}
