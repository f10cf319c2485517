package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * File and path helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A plain path for a file URL: the file:// scheme is dropped.
     */
    public static String toFilePath(String path) {
        if (path == null) {
            return null;
        }
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /**
     * True when the path names an existing, readable file.
     */
    public static boolean isValidFilePath(String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        File file = new File(toFilePath(path.trim()));
        return file.exists() && file.isFile() && file.canRead();
    }

    /**
     * True when the content behind the URI can be opened for reading.
     */
    public static boolean canRead(Context context, Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        if ("file".equals(uri.getScheme())) {
            return isValidFilePath(uri.getPath());
        }
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return true;
            }
        } catch (RuntimeException e) {
            // Falls through to opening the stream.
        }
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
