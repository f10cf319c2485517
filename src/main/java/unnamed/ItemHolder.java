package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a tap on a page thumbnail refers to: the adapter, the row, its page and its position at
 * bind time.
 */
public final class ItemHolder {
    public final PageThumbnailAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final DesignItem data;
    public final int item;

    public ItemHolder(PageThumbnailAdapter adapter, RecyclerView.ViewHolder viewHolder, DesignItem data, int item) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.data = data;
        this.item = item;
    }
}
