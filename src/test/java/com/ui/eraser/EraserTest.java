/*
 * Drives the eraser screen end to end under Robolectric. open writes a 120×120 PNG to the cache,
 * starts EraserActivity with its path and finds the ImageEraserFragment by its class-name tag.
 * Each test picks a tool by clicking its button and drags across the brush overlay in picture
 * coordinates. It then reads the fragment's editedBitmap, undoPaths and eraseMode, or saves and
 * decodes the returned file. Every helper idles the main looper after acting, so work the screen
 * posts has run before any assertion.
 */
package com.ui.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.infographicmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.ImageEraserFragment;

/**
 * The eraser opened on a picture (white, a red square in the middle), as its caller opens it with
 * img_path: each tool works on the picture, and Save returns the erased picture's path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EraserTest {
    /**
     * Set afresh by open in each test; every helper reads it, so open must run first.
     */
    private EraserActivity activity;
    private ImageEraserFragment eraser;

    /**
     * Advances the main looper by 100 ms fifty times, five simulated seconds, and sleeps 10 ms of
     * real time between steps so background work can finish and post back; an interrupt is
     * re-flagged and the loop goes on.
     */
    private static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void open() throws Exception {
        // The preferences store as BusinessCardApplication sets it up.
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so the screen finds a preferences store when it
        // starts.
        unnamed.AppStateManager.getPendingList().host = app.getSharedPreferences(app.getPackageName(), 0);
        if (unnamed.FontLoadCallback.serviceUrl == null || unnamed.FontLoadCallback.serviceUrl.isEmpty()) {
            // The Application sets this from the native config (the server on this machine) at start.
            unnamed.FontLoadCallback.serviceUrl = System.getProperty("SERVER_CONFIG_HOST", "http://127.0.0.1:8089/") + "api/public/";
        }
        // The assertions rely on this layout: white everywhere except the red square from (40,40)
        // to (80,80), so (5,5), (100,100), (60,10) and (60,110) are white and (60,60) is red.
        Bitmap picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(40, 40, 80, 80, red);
        // PNG at quality 100 is lossless, so saved pixels can be compared exactly with Color.WHITE
        // and Color.RED.
        File source = new File(app.getCacheDir(), "eraser_source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EraserActivity.class).putExtra("img_path", source.getAbsolutePath());
        // setup runs create, start, resume and visible; the idle after it lets work posted during
        // start-up run before the fragment and its bitmap are checked.
        activity = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        idle();
        // A null here means the screen did not add the fragment under its class-name tag.
        eraser = (ImageEraserFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageEraserFragment.class.getName());
        assertNotNull(eraser);
        assertNotNull("the picture is loaded", eraser.editedBitmap);
    }

    /**
     * Clicks a control by id and idles, so the mode change or dialog it triggers is in place
     * before the next step.
     */
    private void tool(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A finger along the given picture points (x, y pairs), on the brush overlay. */
    private void drag(float... picturePoints) {
        // Cloned because mapPoints overwrites its array; displayMatrix maps picture pixels to
        // overlay pixels, so callers give points in the 120×120 picture whatever the view's scale.
        float[] p = picturePoints.clone();
        eraser.displayMatrix.mapPoints(p);
        View brush = eraser.brushView;
        // Every event shares one down time, and event times grow with the array index so they stay
        // in order.
        long t = SystemClock.uptimeMillis();
        // A single pair yields only DOWN and UP at one point, a tap, which is how drag(2f, 2f)
        // triggers auto-erase.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // Each further pair becomes a MOVE, so points must come in x, y pairs.
        for (int i = 2; i < p.length; i += 2) {
            brush.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, p[i], p[i + 1], 0));
        }
        // UP repeats the last point; its time, t plus the value count, is later than every MOVE.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + p.length, MotionEvent.ACTION_UP, p[p.length - 2], p[p.length - 1], 0));
        idle();
    }

    /**
     * Saving must set RESULT_OK, finish the activity and leave an existing file under img_path;
     * the decoded bitmap is what the caller would receive.
     */
    private Bitmap saveAndRead() throws Exception {
        tool(R.id.btnSave);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        String path = shadow.getResultIntent().getStringExtra("img_path");
        assertTrue(new File(path).exists());
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * The newest dialog Robolectric recorded, cast to the androidx AlertDialog the screen uses to
     * confirm.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Auto mode sets eraseMode 4; a tap on the white corner (2,2) is one undo step and clears
     * white both near and far from it, at (5,5) and (100,100), while the red square keeps its
     * colour.
     */
    @Test
    public void autoEraseThenSaveReturnsErasedPicture() throws Exception {
        open();
        tool(R.id.btn_auto);
        assertEquals(4, eraser.eraseMode);
        drag(2f, 2f);
        assertEquals(1, eraser.undoPaths.size());
        Bitmap saved = saveAndRead();
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(0, Color.alpha(saved.getPixel(100, 100)));
        assertEquals(Color.RED, saved.getPixel(60, 60));
    }

    /**
     * A stroke along y=10 clears (60,10); y=110 lies far below it and stays white, and the red
     * square is untouched.
     */
    @Test
    public void manualEraseClearsTheStroke() throws Exception {
        open();
        tool(R.id.btn_eraser);
        drag(5f, 10f, 60f, 10f, 115f, 10f);
        Bitmap saved = saveAndRead();
        assertEquals(0, Color.alpha(saved.getPixel(60, 10)));
        assertEquals(Color.WHITE, saved.getPixel(60, 110));
        assertEquals(Color.RED, saved.getPixel(60, 60));
    }

    /**
     * A loop around (30,30)-(90,90) that ends at (30,31), just short of its start; pixels outside
     * it such as (5,5) and (110,60) turn transparent, while the white ring at (35,35) and the red
     * square inside keep their colours.
     */
    @Test
    public void lassoKeepsTheInsideOfTheLine() throws Exception {
        open();
        tool(R.id.btn_lasso);
        drag(30f, 30f, 90f, 30f, 90f, 90f, 30f, 90f, 30f, 31f);
        Bitmap saved = saveAndRead();
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(0, Color.alpha(saved.getPixel(110, 60)));
        assertEquals(Color.RED, saved.getPixel(60, 60));
        assertEquals(Color.WHITE, saved.getPixel(35, 35));
    }

    /**
     * The erase is checked on the live editedBitmap before any save; restore, eraseMode 2, run
     * over the same stroke brings the white back.
     */
    @Test
    public void restoreBringsBackTheErasedStroke() throws Exception {
        open();
        tool(R.id.btn_eraser);
        drag(5f, 10f, 115f, 10f);
        assertEquals(0, Color.alpha(eraser.editedBitmap.getPixel(60, 10)));
        tool(R.id.btn_restore);
        assertEquals(2, eraser.eraseMode);
        drag(5f, 10f, 115f, 10f);
        Bitmap saved = saveAndRead();
        assertEquals(Color.WHITE, saved.getPixel(60, 10));
    }

    /**
     * The screen position of picture origin (0,0) is taken before and after a diagonal drag; its x
     * must move by more than 1 px, no undo step is recorded and the saved picture still has white
     * at (5,5).
     */
    @Test
    public void zoomPansThePictureAndLeavesItUntouched() throws Exception {
        open();
        tool(R.id.btn_zoom);
        float[] before = {0f, 0f};
        eraser.displayMatrix.mapPoints(before);
        drag(20f, 20f, 40f, 40f, 60f, 60f);
        float[] after = {0f, 0f};
        eraser.displayMatrix.mapPoints(after);
        assertNotEquals(before[0], after[0], 1f);
        assertEquals(0, eraser.undoPaths.size());
        Bitmap saved = saveAndRead();
        assertEquals(Color.WHITE, saved.getPixel(5, 5));
    }

    /**
     * Undo empties undoPaths and puts white back on the live bitmap, redo restores the single
     * step, and the saved file shows the erase again.
     */
    @Test
    public void undoAndRedoMoveTheLastStep() throws Exception {
        open();
        tool(R.id.btn_eraser);
        drag(5f, 10f, 115f, 10f);
        tool(R.id.img_undo);
        assertEquals(0, eraser.undoPaths.size());
        assertEquals(Color.WHITE, eraser.editedBitmap.getPixel(60, 10));
        tool(R.id.img_redo);
        assertEquals(1, eraser.undoPaths.size());
        Bitmap saved = saveAndRead();
        assertEquals(0, Color.alpha(saved.getPixel(60, 10)));
    }

    /**
     * The reset button only asks; clicking the dialog's positive button drops every step, so the
     * auto-erased corner is white again in the saved file.
     */
    @Test
    public void resetAfterConfirmationDropsEveryStep() throws Exception {
        open();
        tool(R.id.btn_auto);
        drag(2f, 2f);
        tool(R.id.img_reset);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, eraser.undoPaths.size());
        Bitmap saved = saveAndRead();
        assertEquals(Color.WHITE, saved.getPixel(5, 5));
    }

    /**
     * The info button starts a VIEW intent for an mp4 under the configured host; only the host
     * prefix and the file name are checked.
     */
    @Test
    public void helpOpensTheVideo() throws Exception {
        open();
        tool(R.id.img_info);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/mp4", video.getType());
        assertTrue(video.getDataString(), video.getDataString().startsWith("http://127.0.0.1"));
        assertTrue(video.getDataString().endsWith("/Android_Infographic_JNA_Manual_Refine_Edges.mp4"));
    }

    /**
     * The first back press only opens a dialog; the activity finishes with RESULT_CANCELED once
     * its positive button is clicked.
     */
    @Test
    public void backAsksBeforeLeavingWithoutResult() throws Exception {
        open();
        activity.onBackPressed();
        idle();
        assertTrue(!activity.isFinishing());
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
