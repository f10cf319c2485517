package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a saved design card: opens the card's menu, like its menu button.
 */
public final class LongClickListener implements View.OnLongClickListener {

    public final ColorPickerAdapter adapter;
    public final DesignCardViewHolder holder;
    public final int kind;

    public LongClickListener(ColorPickerAdapter adapter, DesignCardViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The adapter's recyclerView field holds the screen's ItemClickListener2.
        ItemClickListener2 listener = (ItemClickListener2) adapter.recyclerView;
        if (listener == null || holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }
        listener.onItemChecked(holder.getBindingAdapterPosition(), Boolean.TRUE);
        return true;
    }
}
