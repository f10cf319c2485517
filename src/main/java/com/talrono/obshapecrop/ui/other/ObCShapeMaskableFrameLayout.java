package com.talrono.obshapecrop.ui.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ViewLayoutListener;

/**
 * Frame of the shape-crop screen that shows its children only where the shape mask is opaque.
 * The mask is drawn from maskSource at the frame's size, once the frame has one.
 */
public class ObCShapeMaskableFrameLayout extends FrameLayout {
    public Drawable maskSource;
    public Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObCShapeMaskableFrameLayout(Context context) {
        this(context, null);
    }

    public ObCShapeMaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setWillNotDraw(false);
    }

    public void setMask(Drawable drawable) {
        maskSource = drawable;
        if (getWidth() > 0 && getHeight() > 0) {
            mask = buildMask(drawable);
            invalidate();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(3, this, getViewTreeObserver()));
        }
    }

    public Bitmap buildMask(Drawable drawable) {
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        canvas.restoreToCount(save);
    }
}
