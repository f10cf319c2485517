/*
 * Serves MediaStore-style inserts, file opens, updates and queries from two static lists that
 * share one index: entry i belongs to the row whose id is i + 1. Tests register it for the media
 * authority, let the app insert and write through it, then read the recorded values and files back
 * from the lists. The lists are cleared when the provider is created.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Test stand-in for the device's MediaStore ("media" authority): each inserted item gets a file in
 * the test's cache folder; its values are kept so a test can read them back.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Values as inserted, with later updates merged in; kept in step with files, so both lists
     * always have the same length.
     */
    public static final ArrayList<ContentValues> items = new ArrayList<>();
    public static final ArrayList<File> files = new ArrayList<>();

    /**
     * The device's shared storage, mounted, as MediaStore lists it ("external_primary").
     */
    public static void addPrimaryVolume(android.content.Context context) {
        try {
            // Builds the volume through its fourteen-argument constructor by reflection, with the
            // external files folder as both of its paths and the state "mounted", then registers
            // it with Robolectric's StorageManager shadow.
            android.os.storage.StorageVolume volume = android.os.storage.StorageVolume.class
                    .getConstructor(String.class, File.class, File.class, String.class, boolean.class, boolean.class,
                            boolean.class, boolean.class, boolean.class, long.class, android.os.UserHandle.class,
                            java.util.UUID.class, String.class, String.class)
                    .newInstance("emulated;0", context.getExternalFilesDir(null), context.getExternalFilesDir(null), "Internal shared storage",
                            true, false, true, false, false, 0L, android.os.Process.myUserHandle(), null, null, "mounted");
            org.robolectric.Shadows.shadowOf(context.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(volume);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible constructor fails the test at once as an unchecked error.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onCreate() {
        items.clear();
        files.clear();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores a copy, so later changes to the caller's values object do not reach the list.
        items.add(new ContentValues(values));
        // Only names the file, for example media_1_report.pdf for the first insert; a value with
        // no display name gives media_1_null. Nothing is written until the file is opened.
        files.add(new File(getContext().getCacheDir(), "media_" + items.size() + "_" + values.getAsString("_display_name")));
        return ContentUris.withAppendedId(uri, items.size());
    }

    /**
     * Maps id 1 to list index 0; an id that was never handed out fails in the list lookup.
     */
    private int index(Uri uri) {
        return (int) ContentUris.parseId(uri) - 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(files.get(index(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Merges into the stored copy and reports one row, whatever the selection is.
        items.get(index(uri)).putAll(values);
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A URI ending in digits asks for one row; any other ending lists every row.
        if (!uri.getLastPathSegment().matches("\\d+")) {
            // A list (the gallery's grid): every item, by its id and file.
            MatrixCursor all = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                // A column named here that is not in the projection is left out of the row.
                all.newRow().add("_id", i + 1).add("_data", files.get(i).getAbsolutePath());
            }
            return all;
        }
        // The single-row answer has only the file path, whatever projection was asked for.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        cursor.addRow(new Object[]{files.get(index(uri)).getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return items.get(index(uri)).getAsString("mime_type");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
