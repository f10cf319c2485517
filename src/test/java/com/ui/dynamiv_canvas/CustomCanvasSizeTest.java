package com.ui.dynamiv_canvas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.infographicmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Custom canvas size: a typed width is clamped to 100..4096, and Done returns both sizes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomCanvasSizeTest {

    @Test
    public void typedSizeIsClampedAndReturned() {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName("com.infographicmaker", DynamicCanvasActivity.class.getName())
                .putExtra("sample_width", 1080)
                .putExtra("sample_height", 720);
        ActivityController<DynamicCanvasActivity> controller = Robolectric.buildActivity(DynamicCanvasActivity.class, intent).setup();
        DynamicCanvasActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText width = activity.findViewById(R.id.etWidth);
        width.setText("5000");
        width.onEditorAction(EditorInfo.IME_ACTION_DONE);
        EditText height = activity.findViewById(R.id.etHeight);
        height.setText("50");
        height.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4096", width.getText().toString());
        assertEquals("100", height.getText().toString());

        ((TextView) activity.findViewById(R.id.btnDymcDone)).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(4096, shadow.getResultIntent().getIntExtra("sample_width", 0));
        assertEquals(100, shadow.getResultIntent().getIntExtra("sample_height", 0));
    }
}
