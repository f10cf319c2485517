/*
 * Handles drags on a selection border's rotate and scale handles. Each move rebuilds the border's
 * working matrix from its saved initial matrix, applies a scale or rotation about the stored
 * centre, and copies the result onto the sticker view as a new size or rotation. All state lives
 * in the BorderView fields; this class only reads and writes them. On release, the sticker's
 * operation listener is told the sticker was dragged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ui.view.BorderView;

/**
 * The selection border's rotate (kind 17) and scale (kind 18) icons: dragging one turns or sizes
 * the sticker about its centre (the border keeps the centre, start size and angle from the touch
 * down).
 */
public final class TransformIconEvent implements BorderIconEvent {
    /**
     * Selects the behaviour; any value other than 17 or 18 only resets the working matrix and
     * redraws.
     */
    public final int kind;

    public TransformIconEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActionDown(BorderView borderView, MotionEvent event) {
    }

    @Override
    public void onActionMove(BorderView borderView, MotionEvent event) {
        // With no sticker or no centre recorded there is nothing to transform, so the matrix is
        // left untouched.
        if (borderView.stickerView == null || borderView.centerPoint == null) {
            return;
        }
        // Resetting to the initial matrix on every move measures the transform from touch down, so
        // successive moves do not compound.
        borderView.workMatrix.set(borderView.initialMatrix);
        if (kind == 18) {
            // Factor is the finger's distance from the centre over the distance at touch down:
            // e.g. 100 px at down and 150 px now gives 1.5.
            float scale = BorderView.distance(borderView.centerPoint.x, borderView.centerPoint.y, event.getX(), event.getY()) / borderView.initialDistance;
            borderView.workMatrix.postScale(scale, scale, borderView.centerPoint.x, borderView.centerPoint.y);
            float oldWidth = borderView.stickerView.getWidth();
            float oldHeight = borderView.stickerView.getHeight();
            // The new size is the matrix scale times the start size, truncated to int.
            int newWidth = (int) (borderView.getMatrixScale(borderView.workMatrix) * borderView.startWidth);
            int newHeight = (int) (borderView.getMatrixScale(borderView.workMatrix) * borderView.startHeight);
            borderView.stickerView.getLayoutParams().width = newWidth;
            borderView.stickerView.getLayoutParams().height = newHeight;
            borderView.stickerView.requestLayout();
            View view = borderView.stickerView;
            // Shifting by half the growth keeps the centre in place: a width going from 200 to 300
            // moves x left by 50. The old size is the last laid-out size, because requestLayout
            // applies later.
            view.setX(view.getX() - (newWidth - oldWidth) / 2.0f);
            view.setY(view.getY() - (newHeight - oldHeight) / 2.0f);
        } else if (kind == 17) {
            float angle = BorderView.angle(borderView.centerPoint.x, borderView.centerPoint.y, event.getX(), event.getY());
            // Rotates by the change in angle since touch down, about the same centre.
            borderView.workMatrix.postRotate(angle - borderView.initialAngle, borderView.centerPoint.x, borderView.centerPoint.y);
            borderView.snapAngle(borderView.getMatrixAngle(borderView.workMatrix), borderView.getMatrixAngle(borderView.workMatrix));
            borderView.stickerView.setRotation(borderView.getMatrixAngle(borderView.workMatrix));
        }
        borderView.invalidate();
    }

    @Override
    public void onActionUp(BorderView borderView, MotionEvent event) {
        // Both handles report onImageDragged on release.
        if (borderView.stickerView != null && borderView.stickerView.getOnStickerOperationListener() != null) {
            borderView.stickerView.getOnStickerOperationListener().onImageDragged(borderView.stickerView);
        }
    }
}
