/*
 * Builds each cell in code rather than from a layout: a square ImageView sized from the screen
 * width and filled by Glide from the compressed image address. The click handler reads the
 * holder's current position when tapped, so a cell that moved after binding still reports the
 * right item.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import java.util.ArrayList;

/**
 * Grid of one catalog's images (sticker effects, stickers): square cells showing the compressed
 * image; a tap hands the position and the original image's address to the listener.
 */
public class CatalogImageAdapter extends RecyclerView.Adapter<CatalogImageAdapter.CellHolder> {
    public final Activity activity;
    public final ArrayList<ImageListResponse.ImageItem> items;
    public final int cellSize;
    public ItemClickListener2 listener;

    public CatalogImageAdapter(Activity activity, ArrayList<ImageListResponse.ImageItem> items, int columnCount) {
        this.activity = activity;
        this.items = items;
        // Integer division. With 1080 px and 3 columns each cell is 360 px; with 7 columns it is
        // 154, leaving 2 px unused. A columnCount of 0 throws ArithmeticException.
        this.cellSize = activity.getResources().getDisplayMetrics().widthPixels / columnCount;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Padding is given in raw pixels, so it looks thinner on denser screens.
        imageView.setPadding(8, 8, 8, 8);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        return new CellHolder(imageView);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        ImageListResponse.ImageItem item = items.get(position);
        Glide.with(activity).load(item.getCompressedImg()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // Taps do nothing while no listener is set, or once the item has left the adapter
            // (NO_POSITION).
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos, items.get(pos).getOriginalImg());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public CellHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
