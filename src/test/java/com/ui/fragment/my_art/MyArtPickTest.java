/*
 * Checks that a picture kept in the cache's my_art folder can be picked. A 40×40 blue logo.png is
 * written there before MyArtActivityPortrait is built, so the fragment lists two items: the add
 * cell and the picture. The list is measured and laid out by hand so it has child views, then its
 * second child is clicked. The finished activity's result intent is read back.
 */
package com.ui.fragment.my_art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.MyArtImageFragment;

/**
 * My art as the editor's logo button opens it (request 1812, bundle orientation 1 and
 * logo_sticker_type): the pictures kept in the my_art folder are listed after the add cell, and a
 * tapped one is copied to the selected folder and comes back as img_path with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyArtPickTest {

    @Test
    public void tappedArtReturnsImgPath() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my_art");
        // Created before the activity so the listing made at start-up sees the file.
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "logo.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle args = new Bundle();
        args.putInt("orientation", 1);
        args.putInt("logo_sticker_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyArtActivityPortrait.class);
        intent.putExtra("bundle", args);
        MyArtActivityPortrait activity = Robolectric.buildActivity(MyArtActivityPortrait.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MyArtImageFragment myArt = (MyArtImageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MyArtImageFragment.class.getName());
        // Two items: the add cell at position 0 and logo.png at position 1.
        assertEquals(2, myArt.items.size());

        // An explicit measure and layout give the list a size so it binds child views; child 1 is
        // the picture.
        myArt.recyclerView.measure(1080, 1920);
        myArt.recyclerView.layout(0, 0, 1080, 1920);
        myArt.recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("img_path");
        assertTrue(path, path.endsWith("selected_from_my_art/logo.png"));
        assertTrue(new File(path.replace("file://", "")).length() > 0);
    }
}
