/*
 * Binds a cursor of gallery albums to a RecyclerView. Each row is a padded TextView built in code
 * that shows the album name and its image count, and a tap passes that album to callback.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gallery's album list: one row per album ("Recent" first) with its image count; a tap goes
 * to `callback`.
 */
public class AlbumAdapter extends CursorRecyclerAdapter<AlbumAdapter.AlbumHolder> {
    public final Activity activity;
    public AlbumClickHandler callback;

    public AlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        // Converts 16 dp to pixels by screen density: for example, 16 × 2.0 = 32 px, and the cast
        // drops any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AlbumHolder(textView);
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, Cursor cursor) {
        // The count column is read as text and then parsed. A null count becomes 0, but
        // non-numeric text makes parseLong throw NumberFormatException.
        String count = cursor.getString(cursor.getColumnIndexOrThrow("count"));
        // Builds the album from the bucket id, the row _ID as cover id, the bucket display name,
        // the count, the DATA path as cover path and an empty media type. getColumnIndexOrThrow
        // throws if any column is missing.
        AlbumConstants album = new AlbumConstants(
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)),
                count == null ? 0L : Long.parseLong(count),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)), "");
        ((TextView) holder.itemView).setText(album.displayName + " (" + album.count + ")");
        // Each bind sets a new listener, so a recycled row reports its current album. callback is
        // read at click time, so it can be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAlbumClick(album);
            }
        });
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder {
        public AlbumHolder(TextView itemView) {
            super(itemView);
        }
    }
}
