/*
 * Once the list comes to rest, every attached row's distance from the centre is measured with
 * SelectSizeBottomSheet.distanceToCenter, and the closest adapter position is reported.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the size sheet's ratio list: when the list comes to rest, reports the row
 * nearest the centre to the callback.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public Context context;
    public LinearLayoutManager layoutManager;
    public SizeChangeCallback callback;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Nothing happens during drags or flings, or while layoutManager or callback is null.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null || callback == null) {
            return;
        }
        // A horizontal helper is used, so distances are measured along the x axis.
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        int nearest = RecyclerView.NO_POSITION;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // The absolute value makes rows on either side of the centre compare alike: of
            // distances 40 and -12, the row at -12 wins.
            int distance = Math.abs(SelectSizeBottomSheet.distanceToCenter(layoutManager, child, helper));
            // Strict less-than keeps the first of two equally distant rows in child order.
            if (distance < best) {
                best = distance;
                nearest = layoutManager.getPosition(child);
            }
        }
        // With no attached children, nothing is reported.
        if (nearest != RecyclerView.NO_POSITION) {
            callback.onPositionCentered(nearest);
        }
    }
}
