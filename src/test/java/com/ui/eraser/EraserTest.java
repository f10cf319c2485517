package com.ui.eraser;

import static org.junit.Assert.assertEquals;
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

import com.infographicmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.EraserFragment2;

/**
 * The eraser opened on a picture: the auto tool tapped on the plain background clears it, and Save
 * returns the erased picture's path with the subject kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EraserTest {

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

    @Test
    public void autoEraseThenSaveReturnsErasedPicture() throws Exception {
        // The preferences store as BusinessCardApplication sets it up.
        android.content.Context app = RuntimeEnvironment.getApplication();
        unnamed.AppStateManager.getPendingList().host = app.getSharedPreferences(app.getPackageName(), 0);
        Bitmap picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(40, 40, 80, 80, red);
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "eraser_source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class)
                .putExtra("img_path", source.getAbsolutePath());
        EraserActivity activity = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        idle();
        EraserFragment2 eraser = (EraserFragment2) activity.getSupportFragmentManager().findFragmentByTag(EraserFragment2.class.getName());
        assertNotNull(eraser);
        assertNotNull("the picture is loaded", eraser.editedBitmap);

        activity.findViewById(R.id.btn_auto).performClick();
        idle();
        assertEquals(4, eraser.eraseMode);
        // A tap near the top-left corner of the shown picture.
        float[] point = {2f, 2f};
        eraser.displayMatrix.mapPoints(point);
        View brush = eraser.brushView;
        long now = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, point[0], point[1], 0));
        assertEquals(1, eraser.undoPaths.size());

        activity.findViewById(R.id.btnSave).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("img_path");
        assertTrue(new File(path).exists());
        Bitmap saved;
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(Color.RED, saved.getPixel(60, 60));
    }
}
