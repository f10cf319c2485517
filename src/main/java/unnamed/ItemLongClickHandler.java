package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a page thumbnail: the page becomes the selected one and the strip redraws. The
 * press is not consumed, so the strip's drag-to-reorder still starts.
 */
public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final PageThumbnailAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final DesignItem item;
    public final int kind;

    public ItemLongClickHandler(PageThumbnailAdapter adapter, RecyclerView.ViewHolder holder, DesignItem item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ApiConstants.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
        return false;
    }
}
