package com.talrono.obshapecrop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.ViewPagerScroller;

/**
 * ObCShapeNonSwipeableViewPager is a custom ViewPager that disables swipe scrolling functionality.
 * This class modifies the default behavior of ViewPager to prevent user interaction through touch gestures
 * while maintaining programmatic navigation capabilities.
 */
public class ObCShapeNonSwipeableViewPager extends ViewPager {

    /**
     * Constructor for the ObCShapeNonSwipeableViewPager.
     *
     * @param context The context of the activity or fragment.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public ObCShapeNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Use reflection to replace the default Scroller with a custom ViewPagerScroller
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            // The field is private to ViewPager, so access checks must be lifted before it can be
            // written.
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(getContext(), new DecelerateInterpolator(), 2);
            // If the field is not found or cannot be set, the catch below leaves ViewPager's own
            // scroller in place.
            mScroller.set(this, scroller);
        } catch (Exception e) {
            // Print stack trace for any exceptions during the scroller replacement
            e.printStackTrace();
        }
    }

    /**
     * Disable swipe gesture interception.
     *
     * @param ev The MotionEvent that indicates the touch gesture.
     * @return false, always disabling touch event interception.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets child views receive all touches, and a drag never starts a page
        // change.
        return false;
    }

    /**
     * Handle touch events.
     *
     * @param ev The MotionEvent for touch event.
     * @return false, disabling touch events from being processed.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves touches unconsumed, so they pass on to the parent view.
        return false;
    }
}
