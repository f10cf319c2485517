/*
 * Checks the eraser guide screen under Robolectric. open sets is_first_time to true in the app's
 * package-named preferences and points AppStateManager's pending-list holder at that store and an
 * editor on it. Only then does it build Er_UserGuideActivity. One test pages with the Next control
 * and checks the cleared flag, the page count, one title and the last page's buttons. The other
 * shows that back leaves the screen open while Skip finishes it.
 */
package com.ui.eraser_userguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.infographicmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppStateManager;

/**
 * The eraser guide: seven pages paged by Next, Done on the last one closes it, Skip closes it at
 * once, and opening it marks the guide as seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EraserGuideTest {

    private static Er_UserGuideActivity open() {
        // The preferences store as BusinessCardApplication sets it up.
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // commit writes synchronously, so the true flag is stored before the activity reads it.
        prefs.edit().putBoolean("is_first_time", true).commit();
        AppStateManager.getPendingList().host = prefs;
        // Both the store and an editor on it are set, and they use the same file that the first
        // test reads back.
        AppStateManager.getPendingList().primary = prefs.edit();
        Er_UserGuideActivity activity = Robolectric.buildActivity(Er_UserGuideActivity.class).setup().get();
        // Runs work posted during setup before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nextPagesThroughSevenPagesThenDoneCloses() {
        Er_UserGuideActivity activity = open();
        // Reading false with a default of true shows the screen itself stored false when it
        // opened.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0);
        assertFalse(prefs.getBoolean("is_first_time", true));
        assertEquals(7, activity.viewPager.getAdapter().getCount());
        View next = activity.findViewById(R.id.btnNextBg);
        // Six clicks move from page 0 to page 6, the seventh and last; page 3 must show the lasso
        // title.
        for (int page = 1; page < 7; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.viewPager.getCurrentItem());
            if (page == 3) {
                assertEquals(activity.getString(R.string.user_guid_lasso_title), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            }
        }
        assertEquals(View.VISIBLE, activity.doneButton.getVisibility());
        assertEquals(View.GONE, activity.skipButton.getVisibility());
        assertFalse(activity.isFinishing());
        // On the last page the same Next control finishes the activity instead of paging.
        next.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipClosesAtOnce() {
        Er_UserGuideActivity activity = open();
        // Back is ignored on this screen; only Skip finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnSkip).performClick();
        assertTrue(activity.isFinishing());
    }
}
