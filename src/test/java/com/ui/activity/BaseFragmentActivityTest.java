/*
 * Launches BaseFragmentActivity from a real intent under Robolectric, with the plain framework
 * Application in place of the app's own, then reads the fragment container and the action bar
 * title.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.FeedbackFragment;

/**
 * The screen host opens the screen the caller's code names (3: feedback) under its toolbar, whose
 * title the screen sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentActivityTest {

    @Test
    public void codeThreeOpensTheFeedbackScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("bundle", new Bundle());
        // The int under this key selects which fragment the host shows; 3 is expected to yield
        // FeedbackFragment.
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        ActivityController<BaseFragmentActivity> controller = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup();
        // setup() runs create through resume, but fragment work the activity posts can still sit
        // on the main looper; idling runs it before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        BaseFragmentActivity activity = controller.get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(com.infographicmaker.R.id.layoutFHostFragment);
        assertNotNull(shown);
        assertTrue(shown instanceof FeedbackFragment);
        assertNotNull(shown.getView());
        // The title is a CharSequence, so it is compared as a String.
        assertEquals("Feedback", activity.getSupportActionBar().getTitle().toString());
    }
}
