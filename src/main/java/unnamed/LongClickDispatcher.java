/*
 * The adapter's payload field is expected to hold its ItemTouchHelper.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a font family row: starts dragging the row with the adapter's ItemTouchHelper.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final FontListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public LongClickDispatcher(FontListAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returns false while the payload is null, so the press is not consumed and normal
        // long-click handling goes on.
        if (adapter.payload == null) {
            return false;
        }
        ((ItemTouchHelper) adapter.payload).startDrag(holder);
        return true;
    }
}
