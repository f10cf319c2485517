/*
 * Adapts ItemTouchHelper to a TouchCallbackWrapper by forwarding each callback through an
 * anonymous Callback. The wrapper object is also kept in a field so callers can reach it after
 * construction.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's drag helper driven by a TouchCallbackWrapper: the wrapper gives the allowed
 * directions and does the move, swipe, raise and release of the dragged item.
 */
public class PageItemTouchHelper extends ItemTouchHelper {
    public final TouchCallbackWrapper callbackWrapper;

    public PageItemTouchHelper(final TouchCallbackWrapper wrapper) {
        super(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return wrapper.getMovementFlags();
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                wrapper.onMove(viewHolder, target);
                // Returning true reports every move as accepted, whatever the wrapper did, so
                // ItemTouchHelper goes on dragging from the target's position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                wrapper.onSwiped(viewHolder);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // super.onChildDraw is not called and the canvas is not passed on, so the static
                // drawChildView alone decides how the dragged row is shown.
                TouchCallbackWrapper.drawChildView(recyclerView, viewHolder, dX, dY, isCurrentlyActive);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // super.clearView is not called, so only onItemReleased runs when the drag or
                // swipe ends.
                wrapper.onItemReleased(recyclerView, viewHolder);
            }
        });
        this.callbackWrapper = wrapper;
    }
}
