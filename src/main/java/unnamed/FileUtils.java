package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.infographicmaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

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
     * A file URL for a plain path, e.g. "/base/tex/a.png" gives "file:///base/tex/a.png".
     */
    public static String getFileUri(String path) {
        return Uri.fromFile(new File(path)).toString();
    }

    public static String toFileUriString(String path) {
        return getFileUri(path);
    }

    /**
     * The file at a path or file URL.
     */
    public static File getFile(String path) {
        return new File(toFilePath(path));
    }

    /**
     * The file a file:// URL names.
     */
    public static File getFileFromUri(String uri) {
        return new File(Uri.parse(uri).getPath());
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
     * The text after the last dot of a path, as written: "/a/b/c.PNG" gives "PNG".
     */
    public static String getFileExtension(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    /**
     * Whether a file is at the path (a file:// URL is taken as its path). The name is a reader's
     * guess: every caller drops the result and goes on using the file (a download just finished),
     * so the file is left in place.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(toFilePath(path));
        return file.exists();
    }

    public static final String TAG = "FileUtils";

    /**
     * The file name without folder and extension: "/a/b/c.png" gives "c".
     */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The file path behind a content URI (its _data column), or null when the provider has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All bytes of the file (a file:// URL is taken as its path); null when it can't be read.
     */
    public static byte[] readFile(String path) {
        try {
            return java.nio.file.Files.readAllBytes(new File(toFilePath(path)).toPath());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Publishes the image bytes in the gallery under Pictures/&lt;ROOT_FOLDER&gt; as
     * &lt;PREFIX_SAVED_IMG&gt;&lt;millis&gt; (PNG or JPEG, as the bytes say). Returns the new item's URI, or
     * null.
     */
    public static Uri saveToMediaStore(Context context, byte[] bytes) {
        if (context == null || bytes == null) {
            return null;
        }
        boolean png = bytes.length > 4 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P';
        // The app's ROOT_FOLDER and PREFIX_SAVED_IMG, as BusinessCardApplication makes them.
        String rootFolder = context.getString(R.string.app_folder_name).replaceAll("\\s+", "");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, rootFolder + "_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        values.put(MediaStore.MediaColumns.MIME_TYPE, png ? "image/png" : "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + rootFolder);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return null;
        }
        values.clear();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        return uri;
    }

    /**
     * The app's folder of that name (under the app's root), made when missing.
     */
    public static String getFolderPath(Context context, String folder) {
        File dir = new File(new FileManager(context).getRootPath(), folder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The shared Pictures/&lt;folder&gt; folder (used below API 29), made when missing.
     */
    public static String getFolderPath(String folder) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The shared Documents/&lt;folder&gt; folder (used below API 29), made when missing.
     */
    public static String getPublicFolderPath(String folder) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as &lt;name&gt;.png (or .jpg for JPEG) into the app's folder; returns its path,
     * or "" when it fails.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder, String name, Bitmap.CompressFormat format) {
        if (context == null || bitmap == null) {
            return "";
        }
        File file = new File(getFolderPath(context, folder), name + (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * JPEG has no alpha: the bitmap is drawn on white first, then written like saveBitmap.
     */
    public static String saveBitmapJpeg(Context context, Bitmap bitmap, String folder, String name, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return "";
        }
        Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        return saveBitmap(context, opaque, folder, name, format);
    }

    /**
     * The JPEG bytes are written as they are; the Make tag is set on the saved file afterwards
     * (SaveImageTask.onPostExecute).
     */
    public static byte[] addMetadata(byte[] jpeg) {
        return jpeg;
    }

    /**
     * Copies a file (a path or a file:// address, as the pickers pass it) or a content:// item to
     * the destination; false when it fails.
     */
    public static boolean copyFile(Context context, String source, String destination) {
        try (java.io.InputStream in = source.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(source))
                : new java.io.FileInputStream(toFilePath(source));
             OutputStream out = new FileOutputStream(toFilePath(destination))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
