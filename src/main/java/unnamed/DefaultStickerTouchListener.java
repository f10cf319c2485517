/*
 * Resizes the selected sticker of a StickerView during a touch gesture, reading and writing that
 * view's public fields directly. A down event hides the panel through the lifecycle listener and
 * sets isZooming. Each move event rebuilds moveMatrix from downMatrix and then resizes or scales
 * the sticker by the finger's distance from midPoint. It also shifts the sticker so its first
 * mapped bound point returns to the anchor. An up event clears isZooming and reports the changed
 * sticker, so moves rely on downMatrix, midPoint, oldDistance and the anchor already being set on
 * the view.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * A {@link StickerTouchListener} that scales the current sticker while the touch moves.
 * <p>
 * Text stickers and drawable stickers are resized through the {@link StickerView},
 * other stickers are scaled by matrix. The {@link StickerLifecycleListener} is
 * notified when the touch starts and ends.
 * </p>
 */
public final class DefaultStickerTouchListener implements StickerTouchListener {
    
    @Override
    public final void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
        StickerLifecycleListener lifecycleListener = stickerView.stickerListener;
        // Without a lifecycle listener both calls are skipped, but isZooming is still set below.
        if (lifecycleListener != null) {
            lifecycleListener.setZoomLocked(false);
            stickerView.stickerListener.onPanelVisibilityChanged(false);
        }
        StickerItem stickerItem = stickerView.currentSticker;
        if (stickerItem != null && (stickerItem instanceof TextSticker)) {
            ((TextSticker) stickerItem).getTextSize();
        }
        stickerView.isZooming = true;
    }

    @Override
    public final void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
        StickerItem currentSticker = stickerView.currentSticker;
        if (currentSticker != null) {
            float scaleFactor;
            float f2;
            Matrix stickerMatrix = stickerView.moveMatrix;
            // Restarting from downMatrix on every move keeps the result relative to the pose at
            // touch-down, so successive move events do not compound.
            stickerMatrix.set(stickerView.downMatrix);

            // The text and drawable branches use this distance as an absolute size, and the matrix
            // branch turns it into a ratio.
            f2 = StickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, motionEvent.getX(), motionEvent.getY());
            StickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, motionEvent.getX(), motionEvent.getY());
            if (currentSticker instanceof TextSticker) {
                stickerView.zoomTextSticker(currentSticker, f2);
            } else {
                if (currentSticker instanceof DrawableSticker) {
                    // The distance is rounded to an int, so 87.6 becomes 88.
                    stickerView.resizeCurrentSticker(Math.round(f2));
                } else {
                    // With an oldDistance of 100 and a current distance of 150, the factor is 1.5,
                    // applied around midPoint.
                    f2 /= stickerView.oldDistance;
                    stickerMatrix.postScale(f2, f2, stickerView.midPoint.x, stickerView.midPoint.y);
                }
            }
            stickerView.rotating = false;
            // The matrix is applied before the bound points are read, so they reflect the new
            // size.
            stickerView.currentSticker.setMatrix(stickerMatrix);
            // Move the sticker back so its first bound point stays at the anchor.
            f2 = stickerView.currentSticker.getMappedBoundPoints()[1];
            scaleFactor = stickerView.currentSticker.getMappedBoundPoints()[0];
            // With an anchor of (100, 200) and a mapped point of (120, 210), the sticker moves by
            // (-20, -10).
            stickerMatrix.postTranslate(stickerView.anchorX - scaleFactor, stickerView.anchorY - f2);
            // This second setMatrix commits the translation that was added after the first one.
            stickerView.currentSticker.setMatrix(stickerMatrix);
        }
    }

    @Override
    public final void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        StickerLifecycleListener lifecycleListener;
        // isZooming is cleared only when a listener is attached, and otherwise it stays true after
        // the gesture.
        if (stickerView.stickerListener != null) {
            stickerView.isZooming = false;
            lifecycleListener = stickerView.stickerListener;
            if (lifecycleListener != null) {
                StickerItem currentSticker = stickerView.currentSticker;
                if (currentSticker != null) {
                    lifecycleListener.onStickerChanged(currentSticker);
                }
            }
        }
    }
}
