package com.ui.zoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

import unnamed.ZoomLayoutListener;

/**
 * The zoom layout of the full-screen preview. Its listeners (FullScreenActivityHolder) are told,
 * through a ZoomLayoutListener, when a touch gesture starts and ends, so the screen can lock its
 * pager while the page is zoomed in.
 */
public class PreviewZoomLayout extends ZoomLayout {
    public static int ZOOM_TYPE = 0;
    public final ArrayList zoomListeners = new ArrayList<>();
    public final ZoomLayoutListener gestureListener = new ZoomLayoutListener(this);
    public boolean disableChildTouch;

    public PreviewZoomLayout(Context context) {
        super(context);
    }

    public PreviewZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setDisableChildTouchAtRunTime(boolean disable) {
        disableChildTouch = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return disableChildTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureListener.beginZoomTouch();
        }
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            gestureListener.finishZoom(getCurrentZoom());
        }
        return handled;
    }
}
