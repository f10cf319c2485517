/*
 * Checks the sticker effect picker against the local API server, started once for the class. The
 * activity is built with an empty bundle, and its first fragment is taken as the ItemFragment
 * host. The test idles until the current pager page is a ScrollFlagHolder with items. Tapping the
 * first item must finish with RESULT_OK and a non-empty local file under sticker_effect_img_path.
 */
package com.ui.fragment.sticker.sticker_options.fill.effect;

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

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ApiServerProcess;
import unnamed.ItemFragment;
import unnamed.ScrollFlagHolder;

/**
 * The sticker effect picker as the image panel opens it (request 2818, empty bundle): the effect
 * catalogs of the stand-in server become tabs, and a tapped effect image is saved and comes back as
 * sticker_effect_img_path with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StickerEffectPickTest {

    /**
     * Starts the server before the activity so its first request finds it listening; start returns
     * at once if this JVM's server is still alive.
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
     * At most 300 steps of 50 ms simulated time, ending as soon as done holds.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void tappedEffectReturnsItsPath() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerEffectActivityPortrait.class);
        intent.putExtra("bundle", new Bundle());
        StickerEffectActivityPortrait activity = Robolectric.buildActivity(StickerEffectActivityPortrait.class, intent).setup().get();
        // Taken by position rather than tag: the activity's first fragment.
        ItemFragment effects = (ItemFragment) activity.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> effects.pagerAdapter != null && effects.pagerAdapter.currentFragment instanceof ScrollFlagHolder
                && !((ScrollFlagHolder) effects.pagerAdapter.currentFragment).items.isEmpty());
        ScrollFlagHolder page = (ScrollFlagHolder) effects.pagerAdapter.currentFragment;

        page.recyclerView.measure(1080, 1920);
        page.recyclerView.layout(0, 0, 1080, 1920);
        // Laid out first so the list has children; child 0 is the first effect.
        page.recyclerView.getChildAt(0).performClick();
        idleUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("sticker_effect_img_path");
        assertTrue(path, new File(path.replace("file://", "")).length() > 0);
    }
}
