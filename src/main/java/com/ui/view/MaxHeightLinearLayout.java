/*
 * Caps its measured height at maxHeight by rewriting the height measure spec before normal
 * LinearLayout measuring. applyMaxHeight stores the cap and asks for a new layout.
 */
package com.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose height never exceeds the given maximum (0: no limit).
 */
public class MaxHeightLinearLayout extends LinearLayout {
    public int maxHeight = 0;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyMaxHeight(Activity activity, int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // An unspecified spec, or one larger than the cap, becomes AT_MOST maxHeight. With a
            // cap of 600, an EXACTLY 800 spec is measured as at most 600. An AT_MOST 400 spec, or
            // an EXACTLY 500 one, is left as it is.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
