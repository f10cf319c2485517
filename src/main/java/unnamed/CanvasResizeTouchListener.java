/*
 * Resizes the canvas container while a handle is dragged, vertically or horizontally depending on
 * the constructor flag. On a down event it records the touch point and the container's current
 * size in the activity. On each move it adds the drag distance since that down event to the
 * recorded size, writes the clamped result into the layout params, and tells the activity the new
 * size and to reposition its controls.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ui.dynamiv_canvas.DynamicCanvasActivity;

public final class CanvasResizeTouchListener implements View.OnTouchListener {
    public float startRawX;
    public float startRawY;
    public final boolean verticalResize;
    public final DynamicCanvasActivity activity;

    public CanvasResizeTouchListener(DynamicCanvasActivity activity, boolean verticalResize) {
        this.activity = activity;
        this.verticalResize = verticalResize;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The listener always returns true, so it consumes the down event and keeps receiving the
        // move events of the same gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRawY = event.getRawY();
                startRawX = event.getRawX();
                // cachedWidth is given the container's height and cachedHeight its width. The move
                // branches below read them the same way, so the vertical drag starts from the
                // height.
                activity.cachedWidth = ((FrameLayout) activity.views.container).getHeight();
                activity.cachedHeight = ((FrameLayout) activity.views.container).getWidth();

                int defaultShadow = DynamicCanvasActivity.DEFAULT_INDEX;
                int cachedWidth = activity.cachedWidth;
                int cachedHeight = activity.cachedHeight;
                float x = ((FrameLayout) activity.views.container).getX();
                float y = ((FrameLayout) activity.views.container).getY();

                break;
            case MotionEvent.ACTION_MOVE:
                // Both deltas are measured from the down position rather than from the previous
                // move. Each move therefore sets an absolute size, and repeated moves do not add
                // up.
                float rawY = event.getRawY() - startRawY;
                float rawX = event.getRawX() - startRawX;
                int h;
                // new size is clamped to 100..4096
                if (verticalResize) {
                    ViewGroup.LayoutParams params = ((FrameLayout) activity.views.container).getLayoutParams();
                    h = activity.cachedWidth;
                    h += (int) rawY;
                    // E.g. height 500 with delta 30 gives 530; 80 becomes 100 and 5000 becomes
                    // 4096. The base is the height measured at the down event.
                    h = Math.max(h, 100);
                    params.height = Math.min(h, 4096);
                    // updateSize receives the width first and the height second: the recorded
                    // width stays fixed and the new height is passed.
                    activity.updateSize(activity.cachedHeight, params.height);
                    ((FrameLayout) activity.views.container).setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = ((FrameLayout) activity.views.container).getLayoutParams();
                    // The horizontal drag starts from the recorded width. For example, 300 plus a
                    // drag of 50 gives 350, clamped to the same 100 to 4096 range.
                    h = activity.cachedHeight;
                    h += (int) rawX;
                    h = Math.max(h, 100);
                    params.width = Math.min(h, 4096);
                    activity.updateSize(params.width, activity.cachedWidth);
                    ((FrameLayout) activity.views.container).setLayoutParams(params);
                }
                int shadow = DynamicCanvasActivity.DEFAULT_INDEX;
                // The controls are repositioned after every size change, so they follow the
                // container's edge while it is dragged.
                activity.updateControlPositions();
                break;
        }
        return true;
    }
}
