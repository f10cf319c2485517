/*
 * Fills a gallery grid with square image cells bound from a MediaStore cursor. The constructor
 * fixes one cell side from the screen width and the column count, and onCreateViewHolder builds a
 * centre-cropped ImageView of exactly that side. onBindViewHolder reads the row's _ID and DATA
 * columns into an ImageEntry, loads the path with Glide and gives the cell a click listener
 * carrying this adapter and the entry.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

/**
 * The gallery's image grid: square cells, one per MediaStore image; a tap hands the image to
 * `dispatcher` (MultiClickListener kind 20).
 */
public class ImageGridAdapter extends CursorRecyclerAdapter<ImageGridAdapter.CellHolder> {
    public final Activity activity;
    public final int cellSize;
    public CallbackDispatcher4 dispatcher;

    public ImageGridAdapter(Activity activity, int columnCount) {
        this.activity = activity;
        // Integer division of the screen width: 1080 px over 3 columns gives 360 px cells.
        // Math.max keeps a columnCount of 0 or less from dividing by zero.
        this.cellSize = activity.getResources().getDisplayMetrics().widthPixels / Math.max(columnCount, 1);
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        return new CellHolder(imageView);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, Cursor cursor) {
        // getColumnIndexOrThrow throws when the cursor lacks _ID or DATA, so the cursor swapped in
        // must project both columns.
        ImageEntry entry = new ImageEntry(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
        Glide.with(activity).load(entry.path).into((ImageView) holder.itemView);
        // A new listener is set on every bind, so a recycled cell reports the entry of the row it
        // now shows.
        holder.itemView.setOnClickListener(new MultiClickListener(20, this, entry));
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public CellHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
