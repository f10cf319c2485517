/*
 * Process-wide SQLiteOpenHelper for business_card.db at version 1. initialize must run before
 * getInstance, which otherwise returns null. The first time the database is opened, onCreate
 * builds both tables.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: purchased catalog items (tbl_purchase_items) and saved designs
 * (tbl_re_edit).
 */
public final class ConfigLoader extends SQLiteOpenHelper {
    private static ConfigLoader instance;

    private ConfigLoader(Context context) {
        super(context, "business_card.db", null, 1);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            // Holds the application context, so the singleton does not keep an activity alive;
            // later calls are ignored once an instance exists.
            instance = new ConfigLoader(context.getApplicationContext());
        }
    }

    public static ConfigLoader getInstance() {
        return instance;
    }

    /**
     * Opens the database once, so its table exists before the first query.
     */
    public static void loadConfig() {
        if (instance != null) {
            // Does nothing when initialize has not run yet.
            instance.getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes running these statements again on an existing database harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_purchase_items (id INTEGER PRIMARY KEY AUTOINCREMENT, catalog_id INTEGER, item_type INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_re_edit (id INTEGER PRIMARY KEY AUTOINCREMENT, json_data TEXT, created_time TEXT, updated_time TEXT, json_id INTEGER, sync_catalog_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
