package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view of a ruler picker. When the finger lifts it polls its position every
 * 50 ms (SwitchRunnable 25) until scrolling stops, then the host snaps to the nearest mark.
 */
public class ScrollContainer extends HorizontalScrollView {
    public RulerPickerHost host;
    public int lastScrollX;

    public ScrollContainer(Context context, RulerPickerHost host) {
        super(context);
        this.host = host;
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastScrollX = getScrollX();
            postDelayed(new SwitchRunnable(this, 25), 50);
        }
        return super.onTouchEvent(event);
    }
}
