/*
 * Each test builds a plain activity with two frame containers, puts a page fragment holding a
 * one-text design in the upper one, taps that text so it is selected, then shows one editing panel
 * in the lower container with its listener set to the page. The panel is driven through its seek
 * bar, buttons, switch or sheet, and the result is read back from the page's last undo-history
 * entry, parsed as a design JSON. The prefs behind AppStateManager and the static fields of
 * TextStyleDefaults are shared by every test, so some tests set or reset those fields before
 * showing their panel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.infographicmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The panels that edit the selected element, driven as the editor host drives them: the panel's
 * listener is the page canvas, a text on the page is tapped, the panel is used, and the page JSON
 * it records is read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectedElementPanelsTest {
    /**
     * Rebuilt for each test; it hosts both the page fragment and whichever panel is being tested.
     */
    private AppCompatActivity activity;
    /**
     * The selection the panels act on and the undo history that savedText reads both live on this
     * page fragment.
     */
    private StickerEditor page;

    @Before
    public void setUp() {
        // The activity is taken before setup() so that the prefs and the app theme are in place
        // before its lifecycle runs.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        android.content.SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout pageHost = new FrameLayout(activity);
        // Fixed ids are the targets of the fragment transactions: the page goes into 1001 and each
        // panel replaces whatever is in 1002.
        pageHost.setId(1001);
        FrameLayout panelHost = new FrameLayout(activity);
        panelHost.setId(1002);
        // The page container is 600 by 400, the same size as the design below; the panel container
        // is 600 by 300 and sits at the bottom.
        root.addView(pageHost, new FrameLayout.LayoutParams(600, 400));
        root.addView(panelHost, new FrameLayout.LayoutParams(600, 300, android.view.Gravity.BOTTOM));
        activity.setContentView(root);

        DesignItem design = new DesignItem();
        design.setWidth(600);
        design.setHeight(400);
        // This is the only text on the page, so index 0 in tapFirstText and in savedText both
        // refer to it.
        Text text = new Text();
        text.setText("Hello card");
        text.setColor("#000000");
        text.setSize(40);
        text.setXPos(100);
        text.setYPos(100);
        ArrayList<Text> texts = new ArrayList<>();
        texts.add(text);
        design.setTextJson(texts);

        page = new StickerEditor();
        Bundle args = new Bundle();
        // The page reads its design from the "json_obj" argument as a serializable DesignItem.
        args.putSerializable("json_obj", design);
        page.setArguments(args);
        // commitNow attaches the page synchronously, and the idle lets posted work run, so the
        // sticker exists before it is tapped.
        activity.getSupportFragmentManager().beginTransaction().add(1001, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Every panel edits the current sticker, so each test relies on this selection having been
        // made first.
        tapFirstText();
    }

    /**
     * Sends a down and an up 50 ms apart at the same point, the mapped centre of the first
     * sticker, so the gesture reads as a tap rather than a drag; setUp fails here if nothing ends
     * up selected.
     */
    private void tapFirstText() {
        StickerItem sticker = page.stickerView.getAllSticker().get(0);
        PointF center = sticker.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        assertNotNull(page.stickerView.getCurrentSticker());
    }

    /**
     * Sends raw down and up touch events at the view's local point (1, 1), 20 ms apart, instead of
     * calling performClick.
     */
    private static void tap(android.view.View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * replace keeps only one panel in the lower container; commitNow and idle make sure the
     * panel's views exist before the test touches its fields.
     */
    private void showPanel(Fragment panel) {
        activity.getSupportFragmentManager().beginTransaction().replace(1002, panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last state the page recorded, as it goes into the saved card. */
    private Text savedText() {
        // Gson parses the last recorded state back into a DesignItem, and only the first text, the
        // one placed in setUp, is returned.
        String json = page.undoHistory.get(page.undoHistory.size() - 1);
        return new Gson().fromJson(json, DesignItem.class).getTextJson().get(0);
    }

    @Test
    public void rotationTabTurnsTheText() {
        TextRotationFragment panel = new TextRotationFragment();
        panel.listener = page;
        showPanel(panel);
        // Bar progress is twice the angle plus 360: 450 is 45 degrees.
        panel.seekBar.setProgress(450);
        // The change and stop callbacks are called directly with fromUser set to true, as a drag
        // would report them, because setProgress from code alone reports fromUser as false.
        panel.onProgressChanged(panel.seekBar, 450, true);
        panel.onStopTrackingTouch(panel.seekBar);
        assertEquals("45", panel.valueText.getText().toString());
        // (450 − 360) / 2 = 45; the 0.5 tolerance allows for rounding of the stored angle.
        assertEquals(45f, savedText().getAngle(), 0.5f);
    }

    @Test
    public void curveTabBendsTheText() {
        TextCurveControlFragment panel = new TextCurveControlFragment();
        panel.listener = page;
        showPanel(panel);
        // Bar progress runs 0..720 for a curve of -360..360.
        panel.onStartTrackingTouch(panel.seekBar);
        panel.seekBar.setProgress(450);
        panel.onProgressChanged(panel.seekBar, 450, true);
        panel.onStopTrackingTouch(panel.seekBar);
        // 450 − 360 = 90.
        assertEquals(90f, savedText().getCurve(), 0.01f);
    }

    @Test
    public void paragraphTabWrapsTheText() {
        TextControlFragment panel = new TextControlFragment();
        panel.listener = page;
        showPanel(panel);
        panel.onStartTrackingTouch(panel.seekBar);
        panel.seekBar.setProgress(40);
        panel.onProgressChanged(panel.seekBar, 40, true);
        panel.onStopTrackingTouch(panel.seekBar);
        // Unlike rotation and curve, the stored value here equals the raw bar progress of 40, with
        // no offset.
        assertEquals(40f, savedText().getAutoAlignment(), 0.01f);
    }

    @Test
    public void lineSpaceTabSpacesTheLines() {
        LineSpacingFragment panel = new LineSpacingFragment();
        // This panel takes its target through callback rather than listener.
        panel.callback = page;
        showPanel(panel);
        // The bar shows the value plus 15; ten taps on the right arrow from 15 give 25, that is 10.
        for (int i = 0; i < 10; i++) {
            tap(panel.rightButton);
        }
        // The bar starts at 15, which is a value of 0, so ten taps bring it to 25, and 25 − 15 =
        // 10 is stored.
        assertEquals(25, panel.seekBar.getProgress());
        assertEquals(10f, savedText().getLine_spacing(), 0.01f);
    }

    @Test
    public void sizeTabScalesTheElement() {
        StickerItem sticker = page.stickerView.getCurrentSticker();
        // side is the element's larger on-screen dimension converted to page units by dividing by
        // pageScale.
        float side = Math.max(sticker.getCurrentWidth(), sticker.getCurrentHeight()) / page.pageScale;
        // The panel starts from the element's size in page units, as the sticker panel sets it.
        TextStyleDefaults.strokeWidth = sticker.getCurrentWidth() / page.pageScale;
        TextStyleDefaults.shadowRadius = sticker.getCurrentHeight() / page.pageScale;
        ZoomControlFragment panel = new ZoomControlFragment();
        panel.listener = page;
        showPanel(panel);
        // Lets the panel's posted start-up work finish before the zoom taps begin.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        for (int i = 0; i < 5; i++) {
            tap(panel.btnZoomIn);
        }
        // Each zoom-in tap adds 1 to the rounded side, so for example a side of 212.4 shows 212 +
        // 5 = 217.
        int expected = Math.round(side) + 5;
        assertEquals(String.valueOf(expected), panel.txtValue.getText().toString());
        float[] v = savedText().getValues();
        // Matrix values 0 and 3 are the x scale and the y skew, so the root of their squares gives
        // the x scale factor even when the element is rotated.
        float scale = (float) Math.sqrt(v[0] * v[0] + v[3] * v[3]);
        assertEquals(expected, Math.max(sticker.getWidth(), sticker.getHeight()) * scale, 1.5f);
    }

    @Test
    public void opacityTabFadesTheText() {
        // With the title "Opacity" and a max of 100 the panel writes the opacity; only
        // onStopTrackingTouch is called, so the value is recorded when the drag ends.
        StrokeFragment panel = new StrokeFragment("Opacity", 100);
        panel.listener = page;
        showPanel(panel);
        panel.seekBar.setProgress(40);
        panel.onStopTrackingTouch(panel.seekBar);
        assertEquals(Integer.valueOf(40), savedText().getOpacity());
    }

    @Test
    public void letterSpaceTabSpacesTheLetters() {
        StrokeFragment panel = new StrokeFragment("Letter Space", 100);
        panel.listener = page;
        showPanel(panel);
        panel.seekBar.setProgress(12);
        panel.onStopTrackingTouch(panel.seekBar);
        assertEquals(12f, savedText().getLatter_spacing(), 0.01f);
    }

    @Test
    public void strokeTabOutlinesTheText() {
        // With no arguments the panel sets the stroke: a width of 6 is stored, and isStrokeEnable
        // becomes 1 as well.
        StrokeFragment panel = new StrokeFragment();
        panel.listener = page;
        showPanel(panel);
        panel.seekBar.setProgress(6);
        panel.onStopTrackingTouch(panel.seekBar);
        assertEquals(Integer.valueOf(1), savedText().getTextStroke().getIsStrokeEnable());
        assertEquals(6f, savedText().getTextStroke().getStrokeWidth(), 0.01f);
    }

    @Test
    public void linkSheetLinksTheText() {
        // The field is static and shared between tests, so it is reset to null before the sheet
        // opens.
        TextStyleDefaults.rightShadowBrush = null;
        LinkOptionFragment sheet = new LinkOptionFragment();
        sheet.listener = page;
        sheet.setArguments(new Bundle());
        sheet.show(activity.getSupportFragmentManager(), "Cl0");
        shadowOf(Looper.getMainLooper()).idle();
        // With no link yet the sheet offers the last type of link_types.json (a website).
        sheet.linkInput.setText("example.org");
        sheet.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Text saved = savedText();
        assertEquals(Boolean.TRUE, saved.getLinkAdded());
        assertEquals("example.org", saved.getLinkJson().getLinkValue());
        assertEquals("https://", saved.getLinkJson().getLinkPrefix());
    }

    @Test
    public void styleTabUpperCasesTheText() {
        StyleFragment panel = new StyleFragment();
        panel.listener = page;
        showPanel(panel);
        // Uppercase changes both the stored style code and the sticker's displayed text, turning
        // "Hello card" into "HELLO CARD".
        panel.btnUpperCase.performClick();
        assertEquals(TextSticker.TEXT_STYLE_UPPERCASE, savedText().getTextStyle().intValue());
        assertEquals("HELLO CARD", ((TextSticker) page.stickerView.getCurrentSticker()).getText());
    }

    @Test
    public void shadowTabTurnsTheShadowOn() {
        // Reset to false so that turning the switch on is a real change, since the static value
        // may carry over from another test.
        TextStyleDefaults.isShadowed = false;
        ShadowFragment panel = new ShadowFragment();
        panel.listener = page;
        showPanel(panel);
        // setChecked is enough to record the change; no click is needed.
        panel.switchShadow.setChecked(true);
        assertEquals(Integer.valueOf(1), savedText().isShadowEnable());
    }
}
