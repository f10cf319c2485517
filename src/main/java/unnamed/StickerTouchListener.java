package unnamed;

import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * What a handle of the sticker layer does while it is touched.
 */
public interface StickerTouchListener {
    void onActionDown(StickerView stickerView, MotionEvent motionEvent);

    void onActionMove(StickerView stickerView, MotionEvent motionEvent);

    void onActionUp(StickerView stickerView, MotionEvent motionEvent);
}
