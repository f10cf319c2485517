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

    /**
     * True when a file is at the path (a file:// URL is taken as its path).
     */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(toFilePath(path)).exists();
    }

    /**
     * True when the content behind the URI exists and can be opened.
     */
    public static boolean isUriExists(Context context, Uri uri) {
        return canRead(context, uri);
    }

    /**
     * A file URL for a plain path; a path that already has a scheme (file://, content://,
     * http(s)://) is returned as it is.
     */
    public static String normalizePath(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return "file://" + path;
    }

    /**
     * The last segment of a path or URL: "/a/b/c.png" gives "c.png".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Deletes the file at the path (a file:// URL is taken as its path); false when there was none.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(toFilePath(path));
        return file.exists() && file.delete();
    }
}
