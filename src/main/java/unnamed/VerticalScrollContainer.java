/*
 * A ScrollView that stores its scroll position when the finger lifts and posts a follow-up task 50
 * ms later.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Vertical scroll view of a ruler picker: like ScrollContainer, along Y (SwitchRunnable 26).
 */
public class VerticalScrollContainer extends ScrollView {
    public VerticalRulerPicker rulerPicker;
    public int lastScrollY;

    public VerticalScrollContainer(Context context, VerticalRulerPicker rulerPicker) {
        super(context);
        this.rulerPicker = rulerPicker;
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Records the position at release, then posts SwitchRunnable kind 26 with this view.
            lastScrollY = getScrollY();
            postDelayed(new SwitchRunnable(this, 26), 50);
        }
        // The superclass still gets every event, including the up, so normal scrolling and
        // flinging go on.
        return super.onTouchEvent(event);
    }
}
