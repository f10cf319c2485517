package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch on a row's drag handle: pressing it starts dragging the row with the adapter's
 * ItemTouchHelper (kept in the adapter's payload for the reorderable font list, kind 1).
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final FontListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public TouchDispatcher(int kind, FontListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter.payload != null) {
            ((ItemTouchHelper) adapter.payload).startDrag(holder);
        }
        return false;
    }
}
