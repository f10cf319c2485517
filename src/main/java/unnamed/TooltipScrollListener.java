package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

/**
 * Adjusts the tooltip popup window position when the
 * "anchored view" is scrolled.
 */

public final class TooltipScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Holds the popup whose position is updated on each scroll.
     */
    public final TooltipPopup owner;
    public TooltipScrollListener(TooltipPopup owner) {
        this.owner = owner;
    }

    /**
     * Callback method invoked when the scroll position of the view tree changes.
     *
     * This method is triggered when the anchored view of the tooltip is
     * scrolled. It adjusts the tooltip popup window position to maintain
     * its relative position to the anchored view.
     *
     * <p>The method performs the following actions:
     * <ol>
     *     <li>Calculates the new anchor point using the {@link TooltipPopup#computeAnchorPoint(TooltipPopup)}
     *         method.</li>
     *     <li>Updates the popup window position using the new anchor point.</li>
     * </ol>
     */
    @Override
    public final void onScrollChanged() {

        // Calculate the new anchor point of the tooltip.
        PointF newAnchorPoint = TooltipPopup.computeAnchorPoint(owner);

        // Adjust the popup window position to maintain its relative position to the anchored view.
        owner.popupWindow.update((int) newAnchorPoint.x, (int) newAnchorPoint.y, owner.popupWindow.getWidth(), owner.popupWindow.getHeight());
    }
}
