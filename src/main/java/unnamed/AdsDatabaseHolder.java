package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The in-house ads database: one table, tbl_ob_ads_master, with the fields of an AdItem. One helper
 * per process, kept in helper.
 */
public final class AdsDatabaseHolder extends SQLiteOpenHelper {
    public static AdsDatabaseHolder helper;

    public AdsDatabaseHolder(Context context) {
        super(context, "ob_ads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_ob_ads_master (id INTEGER PRIMARY KEY AUTOINCREMENT, ads_id INTEGER, name TEXT, url TEXT,"
                + " app_description TEXT, app_logo_thumbnail_img TEXT, fg_compressed_img TEXT, feature_graphic_gif TEXT, content_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tbl_ob_ads_master");
        onCreate(db);
    }
}
