/*
 * Opens the portrait background picker under a paused looper, waits until the first catalog page
 * has loaded items from the local API server, taps the first image and checks the result the
 * picker returns. The server runs once for the whole class, and idleUntil is how the test lets
 * time pass, since paused mode runs nothing on the main looper until the test idles it.
 */
package com.ui.background.bkg_options.bg_image.image_catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ApiServerProcess;
import unnamed.BackgroundFragment;
import unnamed.BackgroundListFragment;

/**
 * The background image catalog (bundle orientation 1): the background catalogs of the stand-in
 * server become tabs, and a tapped image of a free catalog comes back as img_path with
 * orientation 1 and RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackgroundPickTest {

    /**
     * Started before the class and stopped after it; the picker's catalog requests go to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    /**
     * Each of up to 300 rounds runs 50 ms of looper time and sleeps 10 ms of real time, so replies
     * arriving on other threads can post back; after 300 rounds it returns quietly and the
     * assertions that follow fail.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void tappedBackgroundReturnsImgPath() throws Exception {
        // The picker reads its options from a Bundle under the bundle extra; orientation 1 is
        // echoed back in the result.
        Bundle args = new Bundle();
        args.putInt("orientation", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundActivityPortrait.class);
        intent.putExtra("bundle", args);
        BackgroundActivityPortrait activity = Robolectric.buildActivity(BackgroundActivityPortrait.class, intent).setup().get();
        // Looked up by its class name, the tag it is added under.
        BackgroundFragment backgrounds = (BackgroundFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BackgroundFragment.class.getName());
        // Ready means the current page has a recycler whose adapter holds at least one item, so
        // the catalog reply has arrived and been bound.
        idleUntil(() -> backgrounds.pagerAdapter != null && backgrounds.pagerAdapter.currentFragment instanceof BackgroundListFragment
                && ((BackgroundListFragment) backgrounds.pagerAdapter.currentFragment).recyclerView != null
                && ((BackgroundListFragment) backgrounds.pagerAdapter.currentFragment).recyclerView.getAdapter() != null
                && ((BackgroundListFragment) backgrounds.pagerAdapter.currentFragment).recyclerView.getAdapter().getItemCount() > 0);
        BackgroundListFragment page = (BackgroundListFragment) backgrounds.pagerAdapter.currentFragment;

        // A recycler creates child views only when laid out, so without this getChildAt(0) is
        // null; the raw 1080 as a measure spec has zero mode bits, which means UNSPECIFIED with
        // size 1080.
        page.recyclerView.measure(1080, 1920);
        page.recyclerView.layout(0, 0, 1080, 1920);
        page.recyclerView.getChildAt(0).performClick();
        idleUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned path is the one the page recorded for the tapped item, and it points at the
        // local server's address.
        assertEquals(page.imagePath, shadow.getResultIntent().getStringExtra("img_path"));
        assertTrue(page.imagePath.startsWith("http://127.0.0.1:"));
        assertEquals(1, shadow.getResultIntent().getIntExtra("orientation", 0));
    }
}
