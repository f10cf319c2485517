package com.app.obiconpicker.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.IconPickResult;
import unnamed.IconUnit;
import unnamed.IconsPickerListener;
import unnamed.PictogramConfig;

/**
 * The icon picker as the page's icon button sets it up (PictogramConfig enabled, DP, size 50, a
 * colour and a callback): it lists the icons of obiconspicker_svg_icons.json, and a tapped icon
 * reaches the callback as a drawable, after which the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IconPickTest {

    @Test
    public void tappedIconReachesTheCallbackAsDrawable() {
        AtomicReference<Drawable> picked = new AtomicReference<>();
        PictogramConfig config = PictogramConfig.getInstance();
        config.enabled = true;
        config.unit = IconUnit.DP;
        config.size = 50;
        config.iconColor = Color.BLACK;
        config.callback = new IconsPickerListener() {
            @Override
            public void onDrawableLoaded(Drawable drawable) {
                picked.set(drawable);
            }

            @Override
            public void onIconPicked(IconPickResult icon) {
            }
        };
        ObIconsPickerIconsActivity activity = Robolectric.buildActivity(ObIconsPickerIconsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.iconAdapter.getItemCount() > 0);

        activity.iconListView.measure(1080, 1920);
        activity.iconListView.layout(0, 0, 1080, 1920);
        activity.iconListView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(picked.get());
        assertTrue(picked.get().getIntrinsicWidth() > 0);
        assertTrue(activity.isFinishing());
    }
}
