/*
 * Drives the editor's text Font tab through to the font picker and back. setUp opens a fresh
 * database with a saved 800 by 600 card that holds one text. openFontPicker taps that text on the
 * sticker view, selects tab 4 of the text panel and clicks the more-fonts button. It then captures
 * the intent started for a result and builds the picker from it. The paid test taps the second
 * family and hands the picker's result back to the editor, which must give the text the picked
 * font file. The free test taps the same family and expects the picker to stay open while a
 * sign-up screen starts.
 */
package com.talrono.obfontpicker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.AppStateManager;
import unnamed.EditorTestSupport;
import unnamed.StickerEditor;
import unnamed.StickerItem;
import unnamed.TextMainFragment;

/**
 * The text's Font tab, its button to more fonts: the font picker (request 1712) lists the font
 * families; a paid user picks the premium one (is_free 0) and the text takes its font, a free user
 * tapping it gets the Pro screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FontPickTest {
    /**
     * The editor opened on the saved card; its shadow records the activities it starts and
     * receives the picker's result.
     */
    private EditorActivity editor;
    /**
     * The editor's page, whose sticker view holds the text and whose writePageJson gives the
     * current page state.
     */
    private StickerEditor page;
    /**
     * The intent the editor used to start the picker, kept so the paid test can hand the result
     * back against the same request.
     */
    private Intent pickerStart;

    @Before
    public void openCardWithText() throws Exception {
        EditorTestSupport.freshDatabase();
        editor = EditorTestSupport.openSavedDesign(EditorTestSupport.save(EditorTestSupport.card(800, 600, "Hello card")));
        page = EditorTestSupport.page(editor);
    }

    /** Taps the text, its panel's Font tab and the tab's button to more fonts; opens the font picker started. */
    private ObFontMainActivity openFontPicker() throws Exception {
        // The card has one text, so it is sticker 0. A down and an up 50 ms apart at its mapped
        // centre make a tap that selects it and opens the text panel.
        StickerItem text = page.stickerView.getAllSticker().get(0);
        PointF centre = text.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
        // The looper is paused, so posted work such as the panel's fragment transaction runs only
        // when idle is called.
        EditorTestSupport.idle();
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager().findFragmentByTag(TextMainFragment.class.getName());
        // Position 4 of the panel's tab list is the Font tab, which holds the more-fonts button
        // clicked next.
        EditorTestSupport.tapItem(panel.recycleTabText, 4);
        EditorTestSupport.click(editor, R.id.btnSelectNewFont);
        pickerStart = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ObFontMainActivity.class.getName(), pickerStart.getComponent().getClassName());
        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class, pickerStart).setup().get();
        EditorTestSupport.idle();
        // Checks the premise of both tests: family 1 must be premium (is_free 0) before it is
        // tapped.
        assertEquals("the premium family", 0, picker.fontFamilies.get(1).getIsFree().intValue());
        return picker;
    }

    private static void tapFamily(ObFontMainActivity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.listAllFont);
        // Measuring and laying out the list at 1080 by 1920 makes the RecyclerView create its
        // rows, so getChildAt(position) finds a view to click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
        EditorTestSupport.idle();
    }

    @Test
    public void paidUserPicksThePremiumFamily() throws Exception {
        AppStateManager.getPendingList().setAdFree(true);
        ObFontMainActivity picker = openFontPicker();
        EditorTestSupport.saveScreen(picker, "font-picker-paid");
        tapFamily(picker, 1);
        // A paid pick finishes the picker with a result, and receiveResult delivers that code and
        // intent to the editor as the answer to pickerStart.
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(pickerStart, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        EditorTestSupport.idle();
        assertEquals("fonts/DejaVuSerif.ttf", page.writePageJson().getTextJson().get(0).getFontName());
        EditorTestSupport.saveScreen(editor, "font-picked-page");
    }

    @Test
    public void freeUserTappingThePremiumFamilyGetsTheProScreen() throws Exception {
        ObFontMainActivity picker = openFontPicker();
        EditorTestSupport.saveScreen(picker, "font-picker-free");
        tapFamily(picker, 1);
        // For a free user the picker keeps running. The Pro screen's start is read through the
        // editor's shadow and must be BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 2.
        assertFalse(picker.isFinishing());
        Intent pro = shadowOf(editor).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), pro.getComponent().getClassName());
        assertEquals(2, pro.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
    }
}
