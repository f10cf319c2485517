package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a template of the smart-view list; kind 0 is a sample row, kind 1 an item row.
 * The press is reported to the adapter's callback as a checked item.
 */
public final class LongClickHandler implements View.OnLongClickListener {

    public final SmartViewAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int kind;

    public LongClickHandler(SmartViewAdapter adapter, RecyclerView.ViewHolder holder, Object item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (adapter.adapterCallback == null || holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }
        adapter.adapterCallback.onItemChecked(holder.getBindingAdapterPosition(), Boolean.TRUE);
        return true;
    }
}
