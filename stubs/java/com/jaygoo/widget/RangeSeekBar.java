// Stand-in for the jaygoo RangeSeekBar library's RangeSeekBar (com.jaygoo.widget, not served): a one-thumb bar over 0..100 that reports each change.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RangeListener;

public class RangeSeekBar extends View {
    private final float min = 0.0f;
    private final float max = 100.0f;
    private final SeekBarState state = new SeekBarState();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        thumbPaint.setColor(Color.BLACK);
        state.value = min;
    }

    public void setOnRangeChangedListener(RangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        state.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    /**
     * This stub returns a one-element array holding its single thumb; the library's RangeSeekBar
     * returns the states of both its left and right thumbs.
     */
    public SeekBarState[] getRangeSeekBarState() {
        return new SeekBarState[]{state};
    }

    private float thumbRadius() {
        return getHeight() / 4.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float cy = getHeight() / 2.0f;
        float x = left + (right - left) * (state.value - min) / (max - min);
        trackPaint.setStrokeWidth(r / 2.0f);
        progressPaint.setStrokeWidth(r / 2.0f);
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, r, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float r = thumbRadius();
                float left = getPaddingLeft() + r;
                float right = getWidth() - getPaddingRight() - r;
                float fraction = right > left ? (event.getX() - left) / (right - left) : 0.0f;
                fraction = Math.max(0.0f, Math.min(1.0f, fraction));
                state.value = min + fraction * (max - min);
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this);
                }
                return true;
            default:
                return true;
        }
    }
}
