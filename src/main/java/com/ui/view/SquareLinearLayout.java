/*
 * Measures itself as a square, either of the fixed size field or of the smaller of the two spec
 * sizes. Either way, its children are measured against an exact square.
 */
package com.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout measured as a square of side size (set by its screen), or of its smaller side.
 */
public class SquareLinearLayout extends LinearLayout {
    public int size = 0;
    public Activity host;

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With size 0 and specs of 1080 by 720, the side is 720.
        int side = size > 0 ? size
                : Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (side > 0) {
            int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
        } else {
            // A side of 0 happens when size is unset and a spec size is 0, as an unspecified spec
            // often is; the layout then measures normally rather than as an empty square.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
