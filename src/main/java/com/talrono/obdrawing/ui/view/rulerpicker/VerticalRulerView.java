/*
 * Draws the scale that the vertical ruler picker scrolls: a horizontal mark for each value from
 * minValue to maxValue, spaced indicatorInterval pixels apart, with sidePadding of blank space
 * above and below that the picker sets to half its own height.
 */
package com.talrono.obdrawing.ui.view.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The ruler inside ObDrawingVerticalRulerValuePicker: RulerView turned on its side, marks from the
 * left edge, size being the view's width.
 */
public class VerticalRulerView extends View {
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

    public VerticalRulerView(Context context) {
        super(context);
        // Ten density-independent pixels rounded to whole pixels (20 at a density of 2), so the
        // picker maps scroll offsets to values in whole steps.
        indicatorInterval = Math.round(10 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is both paddings plus every gap: with an interval of 20 in a picker 400 tall
        // (sidePadding 200), 200*2 + 99*20 = 2380. The width is whatever the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), sidePadding * 2 + (maxValue - minValue) * indicatorInterval);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Marks follow the width: at 100 pixels wide, long marks are 60 and short ones 40.
        size = w;
        longMarkLength = (int) (w * longMarkRatio);
        shortMarkLength = (int) (w * shortMarkRatio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Value v sits at y = sidePadding + (v - minValue) * interval, the offset selectValue
        // scrolls to, so it meets the centre mark; 5, 10 … 100 are long.
        for (int v = minValue; v <= maxValue; v++) {
            float y = sidePadding + (v - minValue) * indicatorInterval;
            canvas.drawLine(0, y, v % 5 == 0 ? longMarkLength : shortMarkLength, y, paint);
        }
    }
}
