/*
 * Feeds the gallery's album list. onCreateLoader builds an AlbumCursorLoader2 over images with a
 * size above zero, sorted newest first, and each finished cursor is swapped into adapter. On reset
 * the adapter gets null, and release destroys the loader with id 2.
 */
package unnamed;

import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

/**
 * Loader 2 of the gallery: the album list (AlbumCursorLoader2) shown by AlbumAdapter.
 */
public final class ImageLoaderHelper extends LoaderCallbacksBase {
    public AlbumAdapter adapter;

    @Override
    public Loader onCreateLoader(int id, Bundle bundle) {
        String selection = "(media_type = 1) AND _size > 0";
        // Below Android Q the selection closes its own parenthesis and appends GROUP BY bucket_id.
        // When the provider wraps the selection in parentheses, this yields one row per album,
        // read with the counted column set. From Q on, the plain selection and the columns without
        // a count are used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new AlbumCursorLoader2(activity, AlbumCursorLoader2.contentUri, AlbumCursorLoader2.countedAlbumColumns,
                    selection + ") GROUP BY (bucket_id", null, "datetaken DESC");
        }
        return new AlbumCursorLoader2(activity, AlbumCursorLoader2.contentUri, AlbumCursorLoader2.albumColumnsNoCount,
                selection, null, "datetaken DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        if (adapter != null) {
            adapter.swapCursor((Cursor) data);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (adapter != null) {
            // Passing null makes the adapter drop the cursor, since the reset loader is about to
            // close it.
            adapter.swapCursor(null);
        }
    }

    /** Stops the album loader. */
    public void release() {
        if (loaderManager != null) {
            // The id must match the one these callbacks were registered under, or the album loader
            // keeps running.
            loaderManager.destroyLoader(2);
        }
    }
}
