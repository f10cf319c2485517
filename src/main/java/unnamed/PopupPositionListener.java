/*
 * Positions a tooltip popup after its content has been laid out, with kind picking the job. Kind 0
 * registers the anchor's scroll listener, plus the hide listener when there is an arrow, then
 * moves the popup to the point from TooltipPopup.computeAnchorPoint. Any other kind places the
 * arrow along the content edge that faces the anchor.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final TooltipPopup controller;

    public PopupPositionListener(TooltipPopup tooltipPopup, int i) {
        this.kind = i;
        this.controller = tooltipPopup;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                TooltipPopup popup = controller;
                // Each branch removes itself first, so its work runs on one layout pass only and
                // later layouts do not register the listeners again.
                popup.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewTreeObserver vto = popup.anchorView.getViewTreeObserver();
                if (vto != null) {
                    vto.addOnScrollChangedListener(popup.touchInterceptor);
                }
                if (popup.arrowView != null) {
                    popup.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(popup.hideListener);
                }
                PointF anchorPoint = TooltipPopup.computeAnchorPoint(popup);
                PopupWindow popupWindow = popup.popupWindow;
                popupWindow.setClippingEnabled(true);
                // Only the position changes; the popup's current width and height are passed back
                // unchanged.
                popupWindow.update((int) anchorPoint.x, (int) anchorPoint.y, popupWindow.getWidth(), popupWindow.getHeight());
                return;
            }
            default: {
                // Places the arrow so it points at the anchor while staying inside the content padding.
                TooltipPopup popup = controller;
                popup.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RectF anchorRect = AppLog.getViewRect(popup.anchorView);
                RectF contentRect = AppLog.getViewRect(popup.contentLayout);
                int gravity = popup.gravity;
                float y = 0.0f;
                float x = 0.0f;
                // For TOP or BOTTOM gravity the arrow slides horizontally, otherwise vertically;
                // the two halves mirror each other.
                if (Gravity.isVertical(gravity)) {
                    // The margin is the content's padding plus 2 dp, converted with the system
                    // display density.
                    float leftPadding = ((float) popup.contentLayout.getPaddingLeft()) + (Resources.getSystem().getDisplayMetrics().density * 2.0f);
                    x = (contentRect.width() / 2.0f) - (((float) popup.arrowView.getWidth()) / 2.0f);
                    // The arrow starts centered in the content, shifts by how far the anchor's
                    // center sits from the content's center, and is clamped to keep the margin on
                    // both sides. For example, with content width 200, arrow 20, content centerX
                    // 150 and anchor centerX 100, x = 90 - 50 = 40, and with a 12 pixel margin 40
                    // is kept.
                    x -= contentRect.centerX() - anchorRect.centerX();
                    if (x > leftPadding) {
                        if ((((float) popup.arrowView.getWidth()) + x) + leftPadding > contentRect.width()) {
                            x = (contentRect.width() - ((float) popup.arrowView.getWidth())) - leftPadding;
                        }
                    } else {
                        x = leftPadding;
                    }
                    float top = (float) popup.arrowView.getTop();
                    // 48 is Gravity.TOP, so the arrow moves up one pixel from its laid-out top and
                    // otherwise down one. In the branch below, 3 is Gravity.LEFT and the arrow
                    // moves one pixel left.
                    float offset = gravity == 48 ? -1.0f : 1.0f;
                    y = top + offset;
                } else {
                    float topPadding = ((float) popup.contentLayout.getPaddingTop()) + (Resources.getSystem().getDisplayMetrics().density * 2.0f);
                    y = (contentRect.height() / 2.0f) - (((float) popup.arrowView.getHeight()) / 2.0f);
                    y -= contentRect.centerY() - anchorRect.centerY();
                    if (y > topPadding) {
                        if ((((float) popup.arrowView.getHeight()) + y) + topPadding > contentRect.height()) {
                            y = (contentRect.height() - ((float) popup.arrowView.getHeight())) - topPadding;
                        }
                    } else {
                        y = topPadding;
                    }
                    float left = (float) popup.arrowView.getLeft();
                    float offset = gravity == 3 ? -1.0f : 1.0f;
                    x = left + offset;
                }
                popup.arrowView.setX(x);
                popup.arrowView.setY(y);
                return;
            }
        }
    }
}
