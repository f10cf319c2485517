/*
 * Opens FullScreenActivity under Robolectric with an intent carrying two page items and checks
 * four things: the pager's page count, the scale the zoom buttons set, whether the pager accepts
 * swipes after a touch at each zoom level, and that the back button finishes the activity. The
 * order matters. The zoom click and a main-looper idle must come before each touch gesture,
 * because the lock check reads the state the gesture leaves at the current scale.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.SampleItem;

import static org.robolectric.Shadows.shadowOf;

/**
 * The share screen's full-screen page preview, opened with the extras ShareImgActivity sends:
 * one pager page per page image, the zoom buttons, and the pager locked while a page is zoomed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenPreviewTest {

    @Test
    public void showsEveryPageAndLocksPagingWhileZoomedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Builds two identical 1050 x 600 page items, so the adapter's item count of 2 can only
        // come from this list.
        ArrayList<SampleItem> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            SampleItem page = new SampleItem();
            page.setSampleImage("");
            page.setWidth(1050);
            page.setHeight(600);
            pages.add(page);
        }
        // The extras use the keys the activity reads. The empty image paths mean no real image
        // file is needed.
        Intent intent = new Intent(app, FullScreenActivity.class)
                .putExtra("preview_img_path_list", pages)
                .putExtra("bundle", new Bundle())
                .putExtra("orientation", 1)
                .putExtra("img_path", "");
        // setup() runs create, start, resume and visible, so the binding and pager adapter exist
        // before the asserts.
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();

        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
        // A freshly opened preview starts unzoomed at scale 1.0.
        assertEquals(1.0f, activity.getScale(), 0.001f);

        activity.binding.btnZoomIn.performClick();
        // Runs the work the click posted to the main looper, so the new scale is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // One zoom-in click takes the scale from 1.0 to 1.25.
        assertEquals(1.25f, activity.getScale(), 0.001f);

        // A touch on the zoomed page ends with the pager locked; zoomed back out, it swipes again.
        long now = SystemClock.uptimeMillis();
        // The DOWN and UP pair goes through zoomLayout's own touch handling, which is where the
        // pager lock gets set.
        activity.binding.zoomLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.binding.zoomLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(activity.binding.viewPager.isUserInputEnabled());

        // The pager is unlocked only by a gesture made after zooming out, so the second DOWN and
        // UP pair is needed before the check.
        activity.binding.btnZoomOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.zoomLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.binding.zoomLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(activity.binding.viewPager.isUserInputEnabled());

        // The back button finishes the activity rather than just hiding the preview.
        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
