/*
 * Adds a ScalableType on top of the platform scale types. While one is set, the view uses the
 * MATRIX scale type with its own matrix. applyScalableType scales the drawable until it covers the
 * padded content box, then shifts the overflow by the type's anchor fractions. The matrix is
 * recomputed whenever the frame or the drawable changes. Choosing any other scale type drops the
 * ScalableType.
 */
package com.ui.view.scalableimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ScalableType;

/**
 * An ImageView that can crop its picture to cover the view from a chosen anchor (ScalableType),
 * besides the platform scale types.
 */
public class ScalableImageView extends AppCompatImageView {
    private ScalableType scalableType;

    public ScalableImageView(Context context) {
        super(context);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScalableType(ScalableType type) {
        scalableType = type;
        // The type is assigned before this call; MATRIX is the one scale type that the override
        // below leaves in place.
        setScaleType(ScaleType.MATRIX);
        applyScalableType();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            scalableType = null;
        }
        super.setScaleType(scaleType);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // The frame changes whenever the view is laid out at a new size, so the crop follows the
        // new size.
        applyScalableType();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyScalableType();
    }

    private void applyScalableType() {
        Drawable drawable = getDrawable();
        if (scalableType == null || drawable == null) {
            return;
        }
        // Only the area inside the padding is covered.
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        int dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // Before layout, or with a drawable without an intrinsic size, there is nothing to
        // compute, and the matrix stays as it was.
        if (vw <= 0 || vh <= 0 || dw <= 0 || dh <= 0) {
            return;
        }
        // The larger ratio covers both sides. A 400 by 300 view with a 200 by 200 drawable gets a
        // scale of 2, so the drawable becomes 400 by 400. The 100 px of vertical overflow is then
        // shifted by -100 times anchorY, which is -50 when anchorY is 0.5.
        float scale = Math.max(vw / (float) dw, vh / (float) dh);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((vw - dw * scale) * scalableType.anchorX, (vh - dh * scale) * scalableType.anchorY);
        setImageMatrix(matrix);
    }
}
