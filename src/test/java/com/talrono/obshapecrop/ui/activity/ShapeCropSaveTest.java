/*
 * Opens the shape crop screen on a green picture passed as img_path, with a black PNG set as the
 * chosen shape in AppSettings, and waits while isBusy is true. After laying out the window at 1080
 * by 1920, it clicks Save. The activity must then finish with RESULT_SHAPE and a CSHAPE_PATH
 * pointing to a non-empty file in an image_crop_to_shape folder. The main looper is paused, so the
 * test advances it explicitly.
 */
package com.talrono.obshapecrop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.infographicmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AppSettings;

/**
 * The shape crop screen with a picture (img_path) and a chosen shape: once the picture is placed,
 * Save writes the result as a PNG under the crop folder and answers 31122018 with CSHAPE_PATH.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShapeCropSaveTest {

    /**
     * Writes a 100 by 100 PNG filled with one colour into the app cache directory and returns the
     * file. PNG is lossless, so the quality value of 100 has no effect on the output.
     */
    static File png(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void savedShapeComesBackAsCshapePath() throws Exception {
        // selectedShape is a process-wide setting read by the screen, so it is set before the
        // activity is built.
        AppSettings.getInstance().selectedShape = png("mask.png", Color.BLACK).getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObCShapeMainActivity.class)
                .putExtra("img_path", png("picture.png", Color.GREEN).getAbsolutePath());
        ObCShapeMainActivity activity = Robolectric.buildActivity(ObCShapeMainActivity.class, intent).setup().get();
        // Waits for the picture to be placed, for up to 200 rounds. Each round advances 50 ms of
        // looper time and sleeps 10 ms of real time, so background work can post back to the main
        // thread. The assertTrue below fails if isBusy is still set after about 10 s of looper
        // time.
        for (int i = 0; i < 200 && activity.isBusy; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(!activity.isBusy);
        android.view.View root = activity.getWindow().getDecorView();
        // Measuring the whole window with exact specs gives the crop views a non-zero size before
        // Save is clicked.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        activity.findViewById(R.id.btnSave).performClick();
        // Runs the work the click posted, so finish and the result are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ObCShapeMainActivity.RESULT_SHAPE, shadow.getResultCode());
        File saved = new File(shadow.getResultIntent().getStringExtra("CSHAPE_PATH"));
        assertTrue(saved.getAbsolutePath(), saved.length() > 0);
        assertTrue(saved.getParent().endsWith("image_crop_to_shape"));
    }
}
