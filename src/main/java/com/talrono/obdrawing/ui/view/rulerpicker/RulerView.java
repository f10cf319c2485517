package com.talrono.obdrawing.ui.view.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The ruler inside ObDrawingRulerValuePicker: one mark per value from 1 to 100, every fifth mark
 * long. Mark lengths are the ratios of size, the view's height; blank space of half the picker's
 * width on each side lets the end values reach the centre.
 */
public class RulerView extends View {
    public int minValue = 1;
    public int maxValue = 100;
    // pixels between two marks
    public int indicatorInterval;
    public float longMarkRatio = 0.6f;
    public float shortMarkRatio = 0.4f;
    public float size;
    public int longMarkLength;
    public int shortMarkLength;
    public int sidePadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        super(context);
        indicatorInterval = Math.round(10 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(sidePadding * 2 + (maxValue - minValue) * indicatorInterval, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = h;
        longMarkLength = (int) (h * longMarkRatio);
        shortMarkLength = (int) (h * shortMarkRatio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int v = minValue; v <= maxValue; v++) {
            float x = sidePadding + (v - minValue) * indicatorInterval;
            canvas.drawLine(x, 0, x, v % 5 == 0 ? longMarkLength : shortMarkLength, paint);
        }
    }
}
