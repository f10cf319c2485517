package unnamed;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor of the link-type popup of TextLinkOptionFragment: a touch outside the popup's
 * content (or outside the screen size measured when it opened) closes the popup and turns the
 * drop-down arrow back down. Touches inside go on to the list.
 */
public final class PopupTouchInterceptor implements View.OnTouchListener {
    public final TextLinkOptionFragment fragment;
    public final Point screenSize;
    public final View content;

    public PopupTouchInterceptor(TextLinkOptionFragment fragment, Point screenSize, View content) {
        this.fragment = fragment;
        this.screenSize = screenSize;
        this.content = content;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || y < 0 || x >= content.getWidth() || y >= content.getHeight()
                || x >= screenSize.x || y >= screenSize.y));
        if (!outside) {
            return false;
        }
        TextLinkOptionFragment.dismissPopup(fragment.popupWindow);
        if (fragment.downArrow != null && fragment.upArrow != null) {
            fragment.downArrow.setVisibility(View.VISIBLE);
            fragment.upArrow.setVisibility(View.GONE);
        }
        return true;
    }
}
