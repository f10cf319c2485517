package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout with a front (first child) and a back (second child) face: one face shows at a
 * time, and flipTheView turns the card over.
 */
public class EasyFlipView extends FrameLayout {
    public boolean showingBack = false;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showFace();
    }

    public void flipTheView() {
        showingBack = !showingBack;
        setRotationY(showingBack ? 180f : 0f);
        showFace();
    }

    private void showFace() {
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(showingBack ? View.GONE : View.VISIBLE);
            getChildAt(1).setVisibility(showingBack ? View.VISIBLE : View.GONE);
            getChildAt(1).setRotationY(showingBack ? 180f : 0f);
        }
    }
}
