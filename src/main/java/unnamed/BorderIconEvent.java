package unnamed;

import android.view.MotionEvent;

import com.ui.view.BorderView;

/**
 * What a handle icon of the selection border does while it is touched.
 */
public interface BorderIconEvent {
    void onActionDown(BorderView borderView, MotionEvent event);

    void onActionMove(BorderView borderView, MotionEvent event);

    void onActionUp(BorderView borderView, MotionEvent event);
}
