/*
 * Checks the sticker catalog against a local API server that ApiServerProcess starts once for the
 * class and stops after it. StickerActivityPortrait is built with the editor's bundle. The test
 * idles until the pager's current page is a MakerFragment holding items from the server. It then
 * lays out that page's list, taps the first sticker and waits for the activity to finish. The
 * returned img_path must equal that item's original image.
 */
package com.ui.fragment.sticker.sticker_options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import unnamed.MakerFragment;
import unnamed.StickerMainFragment;

/**
 * The sticker catalog as the editor opens it (request 1812, bundle orientation/sticker_replace/
 * logo_sticker_type 1, graphics): the catalogs of the stand-in server become tabs, the first one's stickers
 * are listed, and a tapped sticker comes back as img_path with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StickerPickTest {

    /**
     * Runs before any activity is built, so the port in SERVER_CONFIG_HOST is fixed and listening
     * when the app first requests.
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
     * Up to 300 steps of 50 ms (15 s simulated), since catalogs and stickers arrive over the
     * network; it ends early once done holds.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void tappedStickerReturnsImgPath() throws Exception {
        Bundle args = new Bundle();
        args.putInt("orientation", 1);
        args.putBoolean("sticker_replace", false);
        args.putInt("logo_sticker_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityPortrait.class);
        intent.putExtra("bundle", args);
        StickerActivityPortrait activity = Robolectric.buildActivity(StickerActivityPortrait.class, intent).setup().get();
        StickerMainFragment stickers = (StickerMainFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(StickerMainFragment.class.getName());
        // Three conditions, as each becomes true in turn: the adapter exists, its current page is
        // a MakerFragment, and that page's items are filled.
        idleUntil(() -> stickers.pagerAdapter != null && stickers.pagerAdapter.currentFragment instanceof MakerFragment
                && !((MakerFragment) stickers.pagerAdapter.currentFragment).items.isEmpty());
        assertTrue(stickers.categories.size() > 0);
        MakerFragment page = (MakerFragment) stickers.pagerAdapter.currentFragment;
        assertNotNull(page);

        page.recyclerView.measure(1080, 1920);
        page.recyclerView.layout(0, 0, 1080, 1920);
        // Child 0 is the first sticker, the same item as items.get(0) checked below.
        page.recyclerView.getChildAt(0).performClick();
        idleUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned path is the item's original image as the catalog gives it.
        assertEquals(page.items.get(0).getOriginalImg(), shadow.getResultIntent().getStringExtra("img_path"));
    }
}
