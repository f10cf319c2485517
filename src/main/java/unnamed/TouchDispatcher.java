package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch on a row's drag handle: pressing it starts dragging the row with the list's
 * ItemTouchHelper (kind 1: kept in the adapter's payload for the reorderable font list; kind 0:
 * the infographic items list, MultiTypeAdapter mode 2, whose editor keeps it).
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public TouchDispatcher(int kind, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        ItemTouchHelper helper;
        if (kind == 0) {
            CallbackDispatcher4 callback = (CallbackDispatcher4) ((MultiTypeAdapter) adapter).items;
            helper = callback != null ? ((FieldEditor) callback.target).itemTouchHelper : null;
            if (callback != null) {
                // The drag starts here; the editor reports the new order when it ends elsewhere.
                ((FieldEditor) callback.target).dragStartPosition = holder.getBindingAdapterPosition();
                ((FieldEditor) callback.target).dragEndPosition = holder.getBindingAdapterPosition();
            }
        } else {
            helper = (ItemTouchHelper) ((FontListAdapter) adapter).payload;
        }
        if (helper != null) {
            helper.startDrag(holder);
        }
        return false;
    }
}
