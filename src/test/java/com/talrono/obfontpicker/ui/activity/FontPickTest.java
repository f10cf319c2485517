package com.talrono.obfontpicker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The font picker as the text panel opens it (AppConfig.openFontPicker, request 1712): it lists the
 * bundled font families, and a tapped free family answers 31122018 with FONT_PATH and
 * FONT_FAMILY_ID, the extras the text panels read.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FontPickTest {

    @Test
    public void tappedFamilyReturnsItsFontPath() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObFontMainActivity.class);
        ObFontMainActivity activity = Robolectric.buildActivity(ObFontMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.fontFamilies.size());
        RecyclerView list = activity.findViewById(R.id.listAllFont);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(31122018, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        assertEquals("fonts/DejaVuSans.ttf", data.getStringExtra("FONT_PATH"));
        assertEquals(1, data.getIntExtra("FONT_FAMILY_ID", -1));
    }
}
