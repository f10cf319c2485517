// Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which is not served: a FrameLayout drawn as a rounded bubble.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.WHITE);
        bubble.setCornerRadius(16f);
        bubble.setStroke(2, Color.LTGRAY);
        setBackground(bubble);
    }
}
