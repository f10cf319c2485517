/*
 * Draws the touch feedback for the eraser as a plain overlay view. The owner moves it by setting
 * the public x, y, radius, offset and lassoPath fields and asking for a redraw. onDraw draws
 * nothing until both x and y are non-negative, so -1 hides the overlay. For each mode, the drawing
 * is built around the point that sits offset pixels above the touch.
 */
package com.ui.eraser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay above the eraser canvas: shows the brush circle with its offset pointer, the auto
 * target, or the lasso line. Modes: 0 zoom, 1 brush (erase and restore), 2 auto, 3 lasso.
 */
public class BrushView extends View {
    public int mode = 0;
    /**
     * Negative values mean no touch to show; onDraw returns early while either one is below zero.
     */
    public float x = -1f, y = -1f;
    public float radius = 20f;
    public float offset = 0f;
    public final Path lassoPath = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context) {
        super(context);
        init();
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Changing mode clears the lasso path, so a new lasso never starts with the previous
        // outline.
        lassoPath.reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (x < 0 || y < 0) {
            return;
        }
        switch (mode) {
            case 1:
                // The circle's centre sits offset pixels above the touch point.
                canvas.drawCircle(x, y - offset, radius, paint);
                if (offset != 0) {
                    // The line runs from the touch point to the circle's bottom edge; with y 500,
                    // offset 100 and radius 20, the circle is centred at 400 and the line runs
                    // from 500 up to 420.
                    canvas.drawLine(x, y, x, y - offset + radius, paint);
                }
                break;
            case 2:
                // The auto target has a fixed 12 px circle, crossed by two 40 px lines through the
                // same offset centre.
                canvas.drawCircle(x, y - offset, 12f, paint);
                canvas.drawLine(x - 20f, y - offset, x + 20f, y - offset, paint);
                canvas.drawLine(x, y - offset - 20f, x, y - offset + 20f, paint);
                break;
            case 3:
                canvas.drawPath(lassoPath, paint);
                break;
            default:
                break;
        }
    }
}
