/*
 * One round handle of a selection border. draw paints a circle of currentZoom radius at x,y, then
 * the drawable through matrix, which the owner positions. The drawable's bounds come from its
 * intrinsic size, or from twice iconRadius when it has none. Touch calls set or clear the
 * highlight and pass the event on to iconEvent when one is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ui.view.BorderView;

/**
 * One handle icon of the selection border: a drawable drawn through its own matrix over a circle,
 * at a corner chosen by position (0 top-left, 2 bottom-left, 3 bottom-right), passing touches to
 * its event.
 */
public final class StickerChild {
    public final Drawable drawable;
    public final int position;
    /**
     * draw concatenates this matrix, so it alone places the drawable's 0,0-based bounds on the
     * canvas.
     */
    public final Matrix matrix = new Matrix();
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public BorderIconEvent iconEvent;
    /**
     * The fallback size for a drawable without an intrinsic size: the default 30 gives 60 x 60
     * bounds.
     */
    public float iconRadius = 30.0f;
    /**
     * The circle's radius in draw, starting at StickerConstants.circleSize.
     */
    public float currentZoom;
    public float x;
    public float y;
    public boolean highlighted;

    public StickerChild(Drawable drawable, int position, Context context) {
        this.drawable = drawable;
        this.position = position;
        this.currentZoom = StickerConstants.circleSize;
        this.circlePaint.setColor(0xFFFFFFFF);
        // The bounds are set only here, from the default iconRadius; a later setIconRadius leaves
        // them unchanged.
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public int getWidth() {
        // A drawable that reports no intrinsic width, such as -1, falls back to (int) (30 * 2) =
        // 60.
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) (iconRadius * 2);
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) (iconRadius * 2);
    }

    /**
     * A white circle of currentZoom radius (grey while touched) at x,y, then the icon.
     */
    public void draw(Canvas canvas, Paint paint) {
        // The colour is set on every draw, so the grey ends on the first frame after the up or
        // highlight reset.
        circlePaint.setColor(highlighted ? 0xFFBDBDBD : 0xFFFFFFFF);
        canvas.drawCircle(x, y, currentZoom, circlePaint);
        // The circle uses plain canvas coordinates; save and restore keep the icon's matrix off
        // anything drawn afterwards.
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    public void onActionDown(BorderView borderView, MotionEvent event) {
        highlighted = true;
        if (iconEvent != null) {
            iconEvent.onActionDown(borderView, event);
        }
    }

    public void onActionMove(BorderView borderView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(borderView, event);
        }
    }

    public void onActionUp(BorderView borderView, MotionEvent event) {
        highlighted = false;
        if (iconEvent != null) {
            iconEvent.onActionUp(borderView, event);
        }
    }

    /**
     * Clears the highlight without passing an event to iconEvent.
     */
    public void onTouchUpToRemoveHighLighter() {
        highlighted = false;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getPosition() {
        return position;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getIconRadius() {
        return iconRadius;
    }

    public void setIconRadius(float iconRadius) {
        this.iconRadius = iconRadius;
    }

    public BorderIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(BorderIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public void setCurrentZoom(float currentZoom) {
        this.currentZoom = currentZoom;
    }
}
