package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ui.view.BorderView;

/**
 * The border's remove icon: lifting the finger on it takes the selected sticker view off its
 * parent and hides the border.
 */
public final class DeleteIconEvent implements BorderIconEvent {
    @Override
    public void onActionDown(BorderView borderView, MotionEvent event) {
    }

    @Override
    public void onActionMove(BorderView borderView, MotionEvent event) {
    }

    @Override
    public void onActionUp(BorderView borderView, MotionEvent event) {
        if (borderView.stickerView != null && borderView.stickerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) borderView.stickerView.getParent()).removeView(borderView.stickerView);
        }
        borderView.stickerView = null;
        borderView.setShowBorderAndIcon(false);
        borderView.invalidate();
    }
}
