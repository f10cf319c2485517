/*
 * Computes the snap offset for a horizontally scrolling list and leaves the vertical part zero; a
 * layout manager that cannot scroll horizontally gets {0, 0}, so no snap move.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the size sheet's horizontal ratio list so that the nearest ratio stops at the centre.
 */
public final class CenterSnapHelper extends LinearSnapHelper {
    public final int kind;
    public OrientationHelper helper;

    public CenterSnapHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // The orientation helper is cached and rebuilt only when it is missing or a different
            // layout manager asks, since it measures against one manager.
            if (helper == null || helper.getLayoutManager() != layoutManager) {
                helper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            out[0] = SelectSizeBottomSheet.distanceToCenter(layoutManager, targetView, helper);
        }
        return out;
    }
}
