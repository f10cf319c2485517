/*
 * Runs the image picker from gallery result to returned crop, with a paused main looper. It builds
 * ImageActivityPortrait with the editor's bundle and feeds a 2000×1000 red PNG as a request-3111
 * result. Then it waits for the crop screen to be started for result, runs UCropActivity itself on
 * that intent and hands its result back. Last it checks RESULT_OK, orientation 1 and a written
 * file of 1024×512.
 */
package com.ui.fragment.image.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.yalantis.ucrop.UCropActivity;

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
import java.util.function.BooleanSupplier;

import unnamed.ImagePickerFragment;

/**
 * The image picker as the editor opens it (request 1812, bundle orientation 1 and
 * logo_sticker_type 5): a picture the gallery hands back (request 3111) goes through the crop
 * screen (UCrop, capped at 1024 px) and comes back to the editor as img_path, with its
 * orientation, on RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImagePickTest {

    /**
     * Advances the looper in 50 ms steps, at most 200 of them (10 s simulated), with 10 ms real
     * sleeps for background work, and stops as soon as done is true; it never fails itself, so a
     * timeout shows up in the caller's next assertion.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void galleryPictureIsCroppedAndReturned() throws Exception {
        Bundle args = new Bundle();
        args.putInt("orientation", 1);
        args.putInt("logo_sticker_type", 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivityPortrait.class);
        intent.putExtra("bundle", args);
        // The gallery may be read, so its Photos tab (shown first) asks for no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        ImageActivityPortrait activity = Robolectric.buildActivity(ImageActivityPortrait.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
        // Looked up by its class-name tag only after the idle, so start-up has added it.
        ImagePickerFragment picker = (ImagePickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ImagePickerFragment.class.getName());
        assertNotNull(picker);

        File photo = new File(activity.getCacheDir(), "photo.png");
        // A 2:1 picture makes the cap visible: the longer side, 2000, scales to 1024 and the
        // shorter, 1000, to 512.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls onActivityResult directly, as if the gallery had returned the file's URI.
        activity.onActivityResult(3111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity shadow = shadowOf(activity);
        // The crop screen is launched after asynchronous work, so the test waits; peek leaves the
        // intent in place for the get below.
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());

        // Built from the very intent the picker sent, so its options, the size cap included, come
        // from the picker.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropScreen.crop();
        // receiveResult routes the crop screen's code and data back to the picker as the answer to
        // that request.
        shadow.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(1, result.getIntExtra("orientation", 0));
        String path = result.getStringExtra("img_path");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path.replace("file://", ""), size);
        assertEquals(1024, size.outWidth);
        assertEquals(512, size.outHeight);
    }
}
