package com.ui.view.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The ruler inside RulerValuePicker: one tick per value, every fifth tick long, drawn between
 * half a picker width of blank space on each side so the first and last value can reach the centre.
 */
public class RulerView extends View {
    public int minValue = 0;
    public int maxValue = 100;
    // pixels between two ticks
    public int indicatorInterval;
    public float longLineRatio = 0.6f;
    public float shortLineRatio = 0.4f;
    public float maxLineHeight;
    public int longLineHeight;
    public int shortLineHeight;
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
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(sidePadding * 2 + (maxValue - minValue) * indicatorInterval, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxLineHeight = h;
        longLineHeight = (int) (h * longLineRatio);
        shortLineHeight = (int) (h * shortLineRatio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int v = minValue; v <= maxValue; v++) {
            float x = sidePadding + (v - minValue) * indicatorInterval;
            int line = (v % 5 == 0) ? longLineHeight : shortLineHeight;
            canvas.drawLine(x, 0, x, line, paint);
        }
    }
}
