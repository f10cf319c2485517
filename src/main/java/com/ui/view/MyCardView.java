package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card host that keeps the aspect ratio of the design it shows: its height follows its width, and a design
 * too tall for the height it may take fits that height, its width following.
 */
public class MyCardView extends FrameLayout {
    public float aspectRatio = 0f;
    public float designWidth = 0f;
    public float designHeight = 0f;

    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (aspectRatio > 0f && !Float.isInfinite(aspectRatio) && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / aspectRatio);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && height > MeasureSpec.getSize(heightMeasureSpec)) {
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = Math.round(height * aspectRatio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
