/*
 * Robolectric tests that start the app from the manifest's launcher intent and follow which screen
 * each start opens. launcherIntent resolves that intent through the package manager, and
 * runUntilNextScreen advances the main looper in virtual time until the application records a
 * started activity, so splash countdowns finish without real waiting. The first test runs the
 * splash twice in one test, so the preferences written by the first run, read through
 * AppStateManager's pending list host, decide where the second run goes. The second test sets the
 * build tags before the splash is built, so the splash's checks see them from its first start.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.infographicmaker.R;
import com.ui.intro.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppStateManager;

/**
 * The launcher opens the intro on a first run and the main screen on the next one; a
 * rooted device gets only the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A manifest with no launcher activity fails here with this message, not later as a null
        // pointer.
        assertNotNull("the manifest names a launcher activity", launch);
        return launch;
    }

    /**
     * Steps the main looper 100 ms at a time and returns the first activity started on the
     * application, or null if none starts within maxMillis; for example, maxMillis 12000 gives at
     * most 120 steps.
     */
    private static Intent runUntilNextScreen(long maxMillis) {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < maxMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each started intent is taken off the application's list as it is read, so later
            // calls return only screens started after this one.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void launcherOpensIntroOnFirstRunAndMainScreenOnTheNext() {
        Intent launch = launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent first = runUntilNextScreen(12000);
        assertNotNull("the splash countdown opens the next screen", first);
        assertEquals(IntroActivity.class.getName(), first.getComponent().getClassName());
        // After the first run, the welcome guide flag in the shared preferences is already true.
        assertTrue(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_welcome_guide_show", false));

        // Skip on the intro's first page leaves for the main screen.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, first).setup().get();
        intro.findViewById(R.id.btnSkip).performClick();
        Intent fromIntro = runUntilNextScreen(1000);
        assertNotNull(fromIntro);
        assertEquals(NEWBusinessCardMainActivity.class.getName(), fromIntro.getComponent().getClassName());

        // Next start: the login flag makes the countdown 5 s, and the main screen follows.
        Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        // This allows 2 s beyond the 5 s countdown, so a slower path still shows up but a stalled
        // one returns null.
        Intent second = runUntilNextScreen(7000);
        assertNotNull(second);
        assertEquals(NEWBusinessCardMainActivity.class.getName(), second.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, second).setup().get();
        assertNotNull(main.findViewById(R.id.bottomNavigationView));
    }

    @Test
    public void rootedDeviceShowsOnlyTheExitDialog() {
        // The build tags are set before the activity is built, so the splash reads "test-keys"
        // during setup.
        ShadowBuild.setTags("test-keys");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(((AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(splash.getString(R.string.exit_app), ((AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splashView).getVisibility());
        // Even after 12 s of looper time, no next screen starts, so the countdown does not run
        // behind the dialog.
        assertNull(runUntilNextScreen(12000));
        // On a rooted device the splash never writes the app use date, so it stays at the empty
        // default.
        assertTrue(((SharedPreferences) AppStateManager.getPendingList().host).getString("app_use_date", "").isEmpty());
    }
}
