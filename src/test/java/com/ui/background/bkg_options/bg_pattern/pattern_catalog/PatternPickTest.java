/*
 * Opens the portrait pattern picker under a paused looper, waits until the first catalog page has
 * loaded patterns from the local API server, taps the first one and checks what the picker
 * returns. The server runs once for the class, and idleUntil lets time pass, since paused mode
 * runs nothing on the main looper until the test idles it.
 */
package com.ui.background.bkg_options.bg_pattern.pattern_catalog;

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
import unnamed.PatternListFragment;
import unnamed.PatternCatalogFragment;

/**
 * The pattern catalog as the texture panel opens it (request 2712, bundle orientation): the
 * pattern catalogs of the stand-in server become tabs, and a tapped pattern of a free catalog comes
 * back as pattern_img_path (the key the 2712 readers take) with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PatternPickTest {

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
     * Each of up to 300 rounds runs 50 ms of looper time and sleeps 10 ms of real time so replies
     * from other threads can post back; it then returns quietly and the assertions fail.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void tappedPatternReturnsPatternImgPath() throws Exception {
        // The picker reads its options from a Bundle under the bundle extra.
        Bundle args = new Bundle();
        args.putInt("orientation", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundPatternActivityPortrait.class);
        intent.putExtra("bundle", args);
        BackgroundPatternActivityPortrait activity = Robolectric.buildActivity(BackgroundPatternActivityPortrait.class, intent).setup().get();
        // Looked up by its class name, the tag it is added under.
        PatternCatalogFragment patterns = (PatternCatalogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PatternCatalogFragment.class.getName());
        // Ready means the current page has a recycler whose adapter holds at least one item, so
        // the reply has been bound.
        idleUntil(() -> patterns.pagerAdapter != null && patterns.pagerAdapter.currentFragment instanceof PatternListFragment
                && ((PatternListFragment) patterns.pagerAdapter.currentFragment).recyclerView != null
                && ((PatternListFragment) patterns.pagerAdapter.currentFragment).recyclerView.getAdapter() != null
                && ((PatternListFragment) patterns.pagerAdapter.currentFragment).recyclerView.getAdapter().getItemCount() > 0);
        PatternListFragment page = (PatternListFragment) patterns.pagerAdapter.currentFragment;

        // A recycler creates child views only when laid out; without this getChildAt(0) is null.
        page.recyclerView.measure(1080, 1920);
        page.recyclerView.layout(0, 0, 1080, 1920);
        page.recyclerView.getChildAt(0).performClick();
        idleUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("pattern_img_path");
        // The path is the assertion's message, so a failure shows what came back; only null and
        // empty fail.
        assertTrue(path, path != null && !path.isEmpty());
    }
}
