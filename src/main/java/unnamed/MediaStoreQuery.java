/*
 * Checks whether a content provider has at least one row whose given id column equals a value,
 * using the ContentResolver taken from the constructor's context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MediaStoreQuery {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public ContentResolver resolver;

    public MediaStoreQuery(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * Builds the selection from the key, so "_id" with id 42 queries "_id = ?" with the argument
     * "42". Returns true only when the cursor has rows; a null cursor or any thrown error gives
     * false.
     */
    public final Boolean recordExists(Uri uri, String idKey, Long id) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(
                    uri, // content provider
                    null, // projection (retrieved columns)
                    idKey.concat(" = ?"), // selection
                    new String[]{String.valueOf(id)}, // selection arguments
                    null); // sort order

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
                cursor.close();
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * With this constructor resolver stays null, so recordExists catches the resulting exception
     * and returns false.
     */
    public MediaStoreQuery() {}
}
