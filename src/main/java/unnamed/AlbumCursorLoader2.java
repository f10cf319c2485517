/*
 * Loads the album list for a gallery picker from the MediaStore files table and returns it as one
 * MergeCursor: a single synthetic "Recent" row first, then one row per bucket. loadInBackground
 * runs the query set up through the constructor and copies what it needs into MatrixCursors laid
 * out as albumColumns. It then closes the query cursor. Below Android Q each query row is taken as
 * one bucket that already carries a count column; from Q on each row is taken as one item, and
 * items are grouped here by bucket id.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.infographicmaker.R;
import com.ui.BusinessCardApplication;

import java.util.HashMap;
import java.util.HashSet;

public final class AlbumCursorLoader2 extends CursorLoader {
    public static final Uri contentUri = MediaStore.Files.getContentUri("external");

    // projection for album cursor
    public static final String[] albumColumns = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            "count",
            MediaStore.Files.FileColumns.DATA
    };
    // projection that includes pre-aggregation calculation for album cursor
    public static final String[] countedAlbumColumns = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            "COUNT(*) AS count",
            MediaStore.Files.FileColumns.DATA
    };

    // projection without the count column
    public static final String[] albumColumnsNoCount = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA
    };

    public AlbumCursorLoader2(Context context, Uri uri, String[] projection,
                              String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Return a MergeCursor that includes two kinds of albums:
     * first="Recent", then "All consolidated albums"
     */
    @Override
    public Cursor loadInBackground() {
        // get a cursor of all the consolidated albums
        Cursor albumCursor = super.loadInBackground();
        // create a "Recent" album that is really just a "select all"
        MatrixCursor recentMatrixCursor = new MatrixCursor(albumColumns);
        // Older releases: each query row already stands for one bucket with its item count in the
        // "count" column, so rows are copied one for one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MatrixCursor cursor = null;
            try {
                cursor = new MatrixCursor(albumColumns); // format for album cursor
                int recentAlbumItemCount = 0;
                String recentCoverAlbumPath = null;
                if (albumCursor != null && albumCursor.getCount() > 0) {
                    // A fresh cursor sits before its first row, so moveToNext visits every row.
                    // For example, buckets with counts 4 and 6 give two album rows and a Recent
                    // count of 10.
                    while (albumCursor.moveToNext()) {
                        String itemCount;
                        Long bucket_id = albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                        // mimeType holds the bucket display name, which becomes the album title
                        // column.
                        String mimeType = albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                        Long _id = albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        String path = albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        itemCount = String.valueOf(albumCursor.getInt(albumCursor.getColumnIndex("count")));
                        recentAlbumItemCount += Integer.parseInt(itemCount);
                        // create the album entry
                        cursor.addRow(new String[]{Long.toString(_id), Long.toString(bucket_id), mimeType, itemCount, path});
                    }

                    // The loop left the cursor past the end, so it is rewound to take the first
                    // row's DATA path as the Recent cover.
                    if (albumCursor.moveToFirst()) {
                        recentCoverAlbumPath = albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    }
                }

                // When the context check fails, the Recent row is left out and recentMatrixCursor
                // stays empty, so the merged cursor starts directly with the bucket rows.
                if (AppUtils.isContextValid(getContext())) {
                    // the "recent" album is not a real bucket; it covers all items like a "select *"
                    String recentAlbumTitle = BusinessCardApplication.getAppContext().getResources().getString(R.string.obgallerylib_album_recent);
                    // Recent uses RECENT_ALBUM_ID as both its id and its bucket id, and the sum of
                    // every bucket count as its count. Its cover path is null when the query
                    // returned no rows.
                    recentMatrixCursor.addRow(new String[]{AlbumConstants.RECENT_ALBUM_ID, AlbumConstants.RECENT_ALBUM_ID, recentAlbumTitle, String.valueOf(recentAlbumItemCount), (recentCoverAlbumPath == null ? null : recentCoverAlbumPath)});
                }
            } finally {
                // Closing here works because every needed value has already been copied into the
                // MatrixCursors; the finally block also closes the cursor when a read throws.
                if (albumCursor != null)
                    albumCursor.close();
            }

            // If the query cursor was null or empty, cursor is an empty MatrixCursor, so the
            // result holds at most the Recent row with count 0.
            return new MergeCursor(new Cursor[]{recentMatrixCursor, cursor});
        } else {
            // Q and later: each query row is one item, so a first pass counts items per bucket and
            // a second pass emits one row per distinct bucket.
            MatrixCursor cursor = null;
            try {
                // count the items of each bucket
                HashMap<Long, Long> bucketIds = new HashMap<>();
                // moveToFirst both rewinds the cursor and confirms a first row exists before the
                // do-while reads it.
                if (albumCursor != null && albumCursor.getCount() > 0 && albumCursor.moveToFirst()) {
                    try {
                        do {
                            Long bucketId = albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));

                            Long count = bucketIds.get(bucketId);
                            // A bucket seen for the first time starts at 1, and each later row of
                            // it adds 1.
                            count = count == null ? 1L : count + 1L;
                            bucketIds.put(bucketId, count);
                        } while (albumCursor.moveToNext());
                    } catch (Throwable e) {
                        // A failure while counting is logged and swallowed, leaving the map with
                        // whatever buckets were counted before it.
                        e.printStackTrace();
                    }
                }

                cursor = new MatrixCursor(albumColumns); // format for album cursor
                int recentAlbumItemCount = 0;
                String recentCoverAlbumPath = null;
                if (albumCursor != null && albumCursor.getCount() > 0 && albumCursor.moveToFirst()) {
                    // The first query row supplies the Recent cover path, so the query's sort
                    // order decides which image covers Recent.
                    recentCoverAlbumPath = albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    // Records buckets already emitted, so each bucket yields one row, described by
                    // the first of its items met in the cursor.
                    HashSet<Long> usedBuckets = new HashSet<>();
                    do {

                        Long bucket_id = albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID));
                        if (usedBuckets.contains(bucket_id)) {
                            // In a do-while, continue jumps to the moveToNext condition, so the
                            // cursor still advances past the skipped row.
                            continue;
                        }
                        Long _id = albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        String mimeType = albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                        String path = albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        Long count = bucketIds.get(bucket_id);
                        // Buckets missing from the map, as after the counting pass stopped on an
                        // exception, are left out of both the list and the total.
                        if (count != null) {
                            // create the album entry
                            cursor.addRow(new String[]{Long.toString(_id), Long.toString(bucket_id), mimeType, String.valueOf(count), path});
                            usedBuckets.add(bucket_id);
                            // For example, rows in buckets A, A, B give counts A=2 and B=1, then
                            // album rows for A and B, and a Recent count of 3.
                            recentAlbumItemCount += count;
                        }
                    } while (albumCursor.moveToNext());
                }

                if (AppUtils.isContextValid(getContext())) {
                    // the "recent" album is not a real bucket; it covers all items like a "select *"
                    String recentAlbumTitle = BusinessCardApplication.getAppContext().getResources().getString(R.string.obgallerylib_album_recent);
                    recentMatrixCursor.addRow(new String[]{AlbumConstants.RECENT_ALBUM_ID, AlbumConstants.RECENT_ALBUM_ID, recentAlbumTitle, String.valueOf(recentAlbumItemCount), (recentCoverAlbumPath == null ? null : recentCoverAlbumPath)});
                }
            } finally {
                if (albumCursor != null)
                    albumCursor.close();
            }

            // The Recent row comes first, then bucket rows in the order their first items appeared
            // in the query.
            return new MergeCursor(new Cursor[]{recentMatrixCursor, cursor});
        }
    }

    // Do not automatically fire a new query just because the contents of the database change.
    @Override
    public void onContentChanged() {
        /* do nothing */
    }
}
