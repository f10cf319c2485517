/*
 * Forces a size whose height follows the width through aspectRatio, as width divided by height.
 * setAspectRatio stores the ratio and the design size and asks for a new layout. onMeasure reads
 * only the ratio.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card that holds a design page at the page's aspect ratio: its height follows its width.
 */
public class MyCardViewNew extends FrameLayout {
    public float aspectRatio = 0f;
    public float designWidth = 0f;
    public float designHeight = 0f;

    public MyCardViewNew(Context context) {
        super(context);
    }

    public MyCardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio(float ratio, float width, float height) {
        this.aspectRatio = ratio;
        this.designWidth = width;
        this.designHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio is applied only when it is positive and finite and the width spec has a size.
        // Otherwise the parent's specs pass through unchanged, which includes the default ratio of
        // 0.
        if (aspectRatio > 0f && !Float.isInfinite(aspectRatio) && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 with a ratio of 0.75 gives a height of 1440. The
            // parent's height spec is ignored here, so the card can be taller than its parent.
            int height = Math.round(width / aspectRatio);
            // Both specs are EXACTLY, so the children are measured against the computed box.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
