/*
 * Builds a picker from a HorizontalScrollView that holds a RulerView. It draws a fixed line at its
 * horizontal centre over them. The scroll offset and the value map to each other linearly: offset
 * = (value - min) * indicatorInterval. The scroll view's overrides turn finger scrolls into
 * currentValue through valueAt. They tell the listener about every scroll, and announce a final
 * pick when the finger lifts or the gesture is cancelled. selectValue moves the ruler the other
 * way, from a value to an offset. onSizeChanged pads the ruler by half the picker's width and
 * scrolls back to the current value.
 */
package com.ui.view.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.infographicmaker.R;

import unnamed.SelectionCallback2;

/**
 * A horizontal ruler that scrolls under a fixed centre mark. The value under the mark is the
 * current value; the listener hears each change while scrolling (with fromUser true when a finger
 * moved it) and the value picked when the finger lifts.
 */
public class RulerValuePicker extends FrameLayout {
    public final RulerView rulerView;
    public final HorizontalScrollView scrollView;
    public SelectionCallback2 listener;
    /**
     * The flag is set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. Scrolls update
     * currentValue only while it is set. Other scrolls still reach the listener, with fromUser
     * false and the stored value.
     */
    private boolean touching;
    /**
     * Always kept between the ruler's min and max: valueAt and selectValue both clamp.
     */
    private int currentValue;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerValuePicker(Context context) {
        this(context, null);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        markPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        markPaint.setStrokeWidth(4f);
        rulerView = new RulerView(context);
        scrollView = new HorizontalScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (touching) {
                    currentValue = valueAt(l);
                }
                if (listener != null) {
                    // The listener hears every scroll change, not only value changes, so it can be
                    // called many times with the same value.
                    listener.onItemChanged(getCurrentValue(), touching);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    touching = true;
                } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    touching = false;
                    if (listener != null) {
                        // The pick is reported when the gesture ends, with the last value derived
                        // while the finger was down.
                        listener.onItemSelected(getCurrentValue());
                    }
                }
                // The scroll view's own handling still runs, so dragging and flinging keep
                // working.
                return super.onTouchEvent(ev);
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        // The ruler wraps its content, so the scrollable width is whatever RulerView measures for
        // itself.
        scrollView.addView(rulerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerValuePicker);
            // Without the attributes, the range is 0 to 100.
            setMinMaxValue(a.getInt(R.styleable.RulerValuePicker_min_value, 0), a.getInt(R.styleable.RulerValuePicker_max_value, 100));
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the picker's width of blank space on each side lets both ends reach the centre
        // mark. With a width of 1080, the padding is 540, and offset 0 puts the minimum under the
        // mark.
        rulerView.sidePadding = w / 2;
        rulerView.requestLayout();
        // The scroll is posted so that it runs after the ruler has been laid out at its new width.
        // HorizontalScrollView clamps scrollTo to the child's width, so an earlier scroll could be
        // cut short.
        post(() -> scrollTo(currentValue));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The mark is drawn after the children, so it stays on top of the scrolling ruler.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), markPaint);
    }

    private void scrollTo(int value) {
        // With min 0, an interval of 30 px and value 25, the offset is 750.
        scrollView.scrollTo((value - rulerView.minValue) * rulerView.indicatorInterval, 0);
    }

    public void setValuePickerListener(SelectionCallback2 listener) {
        this.listener = listener;
    }

    public void setMinMaxValue(int min, int max) {
        rulerView.minValue = min;
        rulerView.maxValue = max;
        rulerView.requestLayout();
    }

    public int getMinValue() {
        return rulerView.minValue;
    }

    public int getMaxValue() {
        return rulerView.maxValue;
    }

    /**
     * The value under the centre mark, kept within min and max.
     */
    public int getCurrentValue() {
        return currentValue;
    }

    private int valueAt(int scrollX) {
        // Rounding picks the nearest tick. With min 0 and an interval of 30, offset 745 gives
        // 24.83, which rounds to 25.
        int value = rulerView.minValue + Math.round((float) scrollX / rulerView.indicatorInterval);
        return Math.max(rulerView.minValue, Math.min(rulerView.maxValue, value));
    }

    /**
     * Scrolls the ruler so the value sits under the centre mark.
     */
    public void selectValue(int value) {
        // The value is stored here directly, because the scroll it triggers happens with touching
        // false and would not update currentValue.
        currentValue = Math.max(rulerView.minValue, Math.min(rulerView.maxValue, value));
        scrollTo(currentValue);
    }

    public void setPickerValue(int value) {
        selectValue(value);
    }
}
