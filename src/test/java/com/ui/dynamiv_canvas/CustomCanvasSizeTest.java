/*
 * Opens the custom canvas size screen with a 1080 by 720 page and, for the preview tests, a
 * template page, then works its size fields, its height handle and its Done button. open wires the
 * preferences store the screen reads and idles the looper; done clicks Done and returns the result
 * intent after asserting RESULT_OK and finishing. The picture and pattern previews go through
 * previewOf, which reports OpenGL ES 2 for the device, waits for canvasBitmap and reads the drawn
 * bitmap, with GPUImage handled by ShadowGPUImage.
 */
package com.ui.dynamiv_canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.infographicmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppStateManager;
import unnamed.BackgroundJson;
import unnamed.DesignItem;
import unnamed.EditorTestSupport;
import unnamed.GradientColor;
import unnamed.ShadowGPUImage;
import unnamed.TextStyleDefaults;

/**
 * Custom canvas size, opened with the page's size (and its template for the preview): a typed
 * size is clamped to 100..4096, a dragged handle grows the page, the preview shows the page's
 * background, and Done returns both sizes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowGPUImage.class)
public class CustomCanvasSizeTest {

    private static DynamicCanvasActivity open(DesignItem template) {
        // The preferences store as BusinessCardApplication sets it up.
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Set on each open, since the plain Application in Config never runs that set-up.
        AppStateManager.getPendingList().host = app.getSharedPreferences(app.getPackageName(), 0);
        // The app package is named explicitly; the starting size of 1080 by 720 is what every
        // expected result builds on.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName("com.infographicmaker", DynamicCanvasActivity.class.getName())
                .putExtra("sample_width", 1080)
                .putExtra("sample_height", 720);
        // Without a template no json_obj extra is sent.
        if (template != null) {
            intent.putExtra("json_obj", template);
        }
        DynamicCanvasActivity activity = Robolectric.buildActivity(DynamicCanvasActivity.class, intent).setup().get();
        // Runs work posted during set-up so the fields and preview are in place before the test
        // touches them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks Done, asserts the screen set RESULT_OK and is finishing, and hands back the result
     * intent for the size checks.
     */
    private static Intent done(DynamicCanvasActivity activity) {
        ((TextView) activity.findViewById(R.id.btnDymcDone)).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        return shadow.getResultIntent();
    }

    @Test
    public void typedSizeIsClampedAndReturned() {
        DynamicCanvasActivity activity = open(null);
        EditText width = activity.findViewById(R.id.etWidth);
        // 5000 is above the 4096 maximum and 50 is below the 100 minimum; IME_ACTION_DONE is what
        // applies the clamp to each field.
        width.setText("5000");
        width.onEditorAction(EditorInfo.IME_ACTION_DONE);
        EditText height = activity.findViewById(R.id.etHeight);
        height.setText("50");
        height.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        // The fields themselves are rewritten with the clamped values.
        assertEquals("4096", width.getText().toString());
        assertEquals("100", height.getText().toString());

        Intent result = done(activity);
        assertEquals(4096, result.getIntExtra("sample_width", 0));
        assertEquals(100, result.getIntExtra("sample_height", 0));
    }

    @Test
    public void draggedHeightHandleGrowsThePage() {
        DynamicCanvasActivity activity = open(null);
        View handle = activity.findViewById(R.id.ctrlHeight);
        long t = SystemClock.uptimeMillis();
        // Down at y 10 and up at y 110: a 100 px drag, which here adds 100 to the 720 page height.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10f, 110f, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10f, 110f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = done(activity);
        // 720 + 100 = 820, and the width stays 1080 since only the height handle moved.
        assertEquals(820, result.getIntExtra("sample_height", 0));
        assertEquals(1080, result.getIntExtra("sample_width", 0));
    }

    @Test
    public void handleDraggedInStepsFollowsTheFinger() {
        DynamicCanvasActivity activity = open(null);
        View handle = activity.findViewById(R.id.ctrlHeight);
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // Two moves of 50 px, 10 to 60 and 60 to 110, end at the same 820 as one 100 px move, so
        // the steps add up to the finger's travel and are not counted twice.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10f, 60f, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 10f, 110f, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10f, 110f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(820, done(activity).getIntExtra("sample_height", 0));
    }

    @Test
    public void doneWithAnOverlongTypedSizeReturnsTheOtherSize() {
        DynamicCanvasActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.etWidth)).setText("99999999999");

        // 99999999999 is larger than Integer.MAX_VALUE (2147483647) and no editor action clamped
        // it; Done then leaves sample_width out and still returns the unchanged height 720.
        Intent result = done(activity);
        assertTrue(!result.hasExtra("sample_width"));
        assertEquals(720, result.getIntExtra("sample_height", 0));
    }

    @Test
    public void previewShowsThePageBackground() {
        // An offline page with a plain colour background; the preview's background is a
        // ColorDrawable of that colour.
        DesignItem colour = new DesignItem();
        colour.setIsOffline(1);
        BackgroundJson plain = new BackgroundJson();
        plain.setBackgroundColor("#3366CC");
        colour.setBackgroundJson(plain);
        DynamicCanvasActivity activity = open(colour);
        ImageView preview = activity.findViewById(R.id.bgImageView);
        assertEquals(Color.parseColor("#3366CC"), ((ColorDrawable) preview.getBackground()).getColor());

        // A two-colour gradient background, opened in a new activity; the preview's image becomes
        // a GradientDrawable.
        DesignItem gradient = new DesignItem();
        gradient.setIsOffline(1);
        BackgroundJson shaded = new BackgroundJson();
        GradientColor colours = new GradientColor();
        colours.setGradientType(0);
        colours.setAngle(0f);
        colours.setColorList(new String[]{"#FF0000", "#0000FF"});
        shaded.setObGradientColor(colours);
        gradient.setBackgroundJson(shaded);
        activity = open(gradient);
        preview = activity.findViewById(R.id.bgImageView);
        assertTrue(preview.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void previewShowsThePagePictureThroughItsFilter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A blue page picture, with the catalog's first filter picked in the editor's filter tab.
        DesignItem picture = new DesignItem();
        picture.setIsOffline(1);
        BackgroundJson json = new BackgroundJson();
        json.setBackgroundImage("file://" + EditorTestSupport.bluePicture(app, "page.png").getAbsolutePath());
        picture.setBackgroundJson(json);
        // defaultColorId is static, so finally resets it to -1 to keep this pick out of other
        // tests.
        TextStyleDefaults.defaultColorId = 1;
        try {
            Bitmap shown = previewOf(picture);
            assertNotNull("the preview shows the page's picture", shown);
            // Any filter that changes the colour passes; the pixel at 40, 20 only has to differ
            // from pure blue.
            assertNotEquals("through its filter", Color.BLUE, shown.getPixel(40, 20));
        } finally {
            TextStyleDefaults.defaultColorId = -1;
        }
    }

    @Test
    public void previewShowsThePagePatternWithNoFilterPicked() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A blue pattern as the page background; no catalog filter is picked (-1).
        DesignItem pattern = new DesignItem();
        pattern.setIsOffline(1);
        BackgroundJson json = new BackgroundJson();
        json.setBackgroundTexture("file://" + EditorTestSupport.bluePicture(app, "pattern.png").getAbsolutePath());
        // Texture type 1 with the default -1 filter: the pattern is shown unfiltered, so the pixel
        // at 10, 10 stays pure blue.
        json.setBackgroundTextureType(1);
        pattern.setBackgroundJson(json);
        Bitmap shown = previewOf(pattern);
        assertNotNull("the preview shows the page's pattern", shown);
        assertEquals(Color.BLUE, shown.getPixel(10, 10));
    }

    /** The design opened on a device with OpenGL ES 2 (which GPUImage, the preview's filters, asks for), and its preview once drawn. */
    private Bitmap previewOf(DesignItem design) throws Exception {
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means 2.0.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        // Set before open so it is in place when the screen is built.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        DynamicCanvasActivity activity = open(design);
        // Up to 200 rounds of EditorTestSupport.idle and a 20 ms real sleep, until the screen has
        // drawn canvasBitmap; the preview is read afterwards whether or not it arrived.
        for (int i = 0; i < 200 && activity.canvasBitmap == null; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        ImageView preview = activity.findViewById(R.id.bgImageView);
        // The cast expects a BitmapDrawable; any other drawable throws ClassCastException.
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }
}
