package unnamed;

import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener of a list inside a bottom sheet or dialog (kind 0 add-item sheet, 1 page
 * thumbnails, 2 colour palette, 3 headings): while a finger is down on the list, its parents may
 * not take the gesture, so the list scrolls instead of the sheet being dragged.
 */
public final class PageTouchListener implements RecyclerView.OnItemTouchListener {
    public final int kind;

    public PageTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
