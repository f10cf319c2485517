package com.talrono.obdrawing.ui.view.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.PickerListener;
import unnamed.VerticalRulerPicker;
import unnamed.VerticalScrollContainer;

/**
 * Vertical ruler of the drawing tools that scrolls under a fixed centre mark. The listener hears
 * each value while it scrolls and, once scrolling stops and the ruler snapped to a mark
 * (SwitchRunnable 26), the value picked. fromUser is false while the code moves the ruler.
 */
public class ObDrawingVerticalRulerValuePicker extends FrameLayout implements VerticalRulerPicker {
    public final VerticalRulerView rulerView;
    public final VerticalScrollContainer scrollView;
    public PickerListener listener;
    public boolean fromUser = true;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObDrawingVerticalRulerValuePicker(Context context) {
        this(context, null);
    }

    public ObDrawingVerticalRulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        markPaint.setColor(Color.BLACK);
        markPaint.setStrokeWidth(4f);
        rulerView = new VerticalRulerView(context);
        scrollView = new VerticalScrollContainer(context, this) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (listener != null) {
                    listener.onIntermediateValueChange(getCurrentValue(), fromUser);
                }
            }
        };
        scrollView.addView(rulerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rulerView.sidePadding = h / 2;
        rulerView.requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, markPaint);
    }

    public void setValuePickerListener(PickerListener listener) {
        this.listener = listener;
    }

    /** The value under the centre mark, kept within the ruler's min and max. */
    public int getCurrentValue() {
        int value = rulerView.minValue + Math.round((float) scrollView.getScrollY() / rulerView.indicatorInterval);
        return Math.max(rulerView.minValue, Math.min(rulerView.maxValue, value));
    }

    /** Scrolls the ruler so the value sits under the centre mark; then user scrolls count again. */
    public void selectValue(int value) {
        int v = Math.max(rulerView.minValue, Math.min(rulerView.maxValue, value));
        fromUser = false;
        scrollView.scrollTo(0, (v - rulerView.minValue) * rulerView.indicatorInterval);
        fromUser = true;
    }
}
