/*
 * Binds the layers list to rows inflated from item_layer_list. Text stickers show their text with
 * no preview, and other stickers show their drawable and a "Layer n" label. The lock and show/hide
 * buttons flip the sticker's own flags, redraw that row and report through onLayersChanged.
 * Dragging calls moveItem, which shifts the layer inside layerList and passes the new order to
 * onLayersReordered.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The editor's layers list: one row per sticker of the page (preview, name, lock, show/hide).
 * Rows are reordered by dragging; lock and hide show only with showOptions. While the guide runs,
 * the first row is marked.
 */
public final class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.LayerHolder> implements ReorderableList {
    /**
     * Static, so every instance shares it. The guide highlight shows only while it is below 4.
     */
    public static int guideStep = 1;
    public static int selectionMode = 1;
    public boolean showOptions = false;
    public boolean guideEnabled = false;
    /**
     * Each element is cast to StickerItem when bound, so any other type throws ClassCastException.
     */
    public ArrayList layerList = new ArrayList<>();
    public Activity activity;
    public LayerItemClickListener itemClickListener;
    public TextView.OnEditorActionListener optionClickListener;

    @Override
    public LayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(LayerHolder holder, int position) {
        StickerItem sticker = (StickerItem) layerList.get(position);
        if (sticker instanceof TextSticker) {
            holder.preview.setImageDrawable(null);
            holder.name.setText(((TextSticker) sticker).getText());
        } else {
            holder.preview.setImageDrawable(sticker.getDrawable());
            // The number follows the current position, one-based: the row at position 0 reads
            // "Layer 1", and labels change after a move.
            holder.name.setText("Layer " + (position + 1));
        }
        holder.name.setOnEditorActionListener(optionClickListener);
        holder.lock.setVisibility(showOptions ? View.VISIBLE : View.GONE);
        holder.visible.setVisibility(showOptions ? View.VISIBLE : View.GONE);
        holder.lock.setText(sticker.isStickerLock() ? "Unlock" : "Lock");
        holder.visible.setText(sticker.isStickerVisible() ? "Hide" : "Show");
        // Example: with the guide on, the row at position 0 at guideStep 3 is light yellow, and at
        // guideStep 4 it turns white. Every other row is always white.
        holder.itemView.setBackgroundColor(guideEnabled && position == 0 && guideStep < 4 ? Color.parseColor("#FFF59D") : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onLayerClick(sticker);
            }
        });
        holder.lock.setOnClickListener(v -> {
            sticker.setStickerLock(!sticker.isStickerLock());
            // The current binding position is used so the right row redraws even after moves.
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (itemClickListener != null) {
                itemClickListener.onLayersChanged();
            }
        });
        holder.visible.setOnClickListener(v -> {
            sticker.setStickerVisible(!sticker.isStickerVisible());
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (itemClickListener != null) {
                itemClickListener.onLayersChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return layerList == null ? 0 : layerList.size();
    }

    @Override
    public void moveItem(int from, int to) {
        // Out-of-range indexes leave the list as it is and send no notification.
        if (from < 0 || to < 0 || from >= layerList.size() || to >= layerList.size()) {
            return;
        }
        // Successive swaps act as a remove and an insert. Moving from 1 to 4 swaps (1,2), (2,3)
        // and (3,4), so the item lands at 4 and items 2 to 4 shift down one.
        if (from < to) {
            for (int k = from; k < to; k++) {
                Collections.swap(layerList, k, k + 1);
            }
        } else {
            for (int k = from; k > to; k--) {
                Collections.swap(layerList, k, k - 1);
            }
        }
        // One move notification matches the single shift done above.
        notifyItemMoved(from, to);
        if (itemClickListener != null) {
            // The listener receives the adapter's own list, already in its new order.
            itemClickListener.onLayersReordered(layerList);
        }
    }

    @Override
    public void removeItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void refreshPages() {
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views by id once, when the row is inflated.
     */
    public static class LayerHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final EditText name;
        public final TextView lock;
        public final TextView visible;

        public LayerHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.imgLayerPreview);
            name = itemView.findViewById(R.id.editLayerName);
            lock = itemView.findViewById(R.id.btnLayerLock);
            visible = itemView.findViewById(R.id.btnLayerVisible);
        }
    }
}
