package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;


import com.infographicmaker.R;
import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Values the panels hand to the page and show again: the background panel's blend colour and its
 * intensity (BackgroundBlendFragment) tint the page's background picture and are kept in the card;
 * the filter panel's intensity tab and arrows set the background filter's intensity; the text
 * shadow panel's Angle tab opens at the selected text's shadow direction. Driven on a
 * saved card opened in the editor; read back from the page, the panel and the card saved as a
 * draft.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowGPUImage.class)
public class PanelValuesTest {
    // The text panel's Shadow tab, and the shadow panel's Angle tab, in their strips.
    private static final int TEXT_SHADOW = 6, ANGLE = 1;

    private int id;
    private EditorActivity editor;
    private StickerEditor page;

    /** A saved one-page card with one text; its shadow, if any, points at (dx, dy). */
    private void open(Float dx, Float dy) throws Exception {
        EditorTestSupport.freshDatabase();
        CardItem card = EditorTestSupport.card(800, 600, "Hello card");
        if (dx != null) {
            Text text = card.getJsonListObjArrayList().get(0).getTextJson().get(0);
            text.setShadowEnable(1);
            text.setShadowWidth(dx);
            text.setShadowHeight(dy);
        }
        id = EditorTestSupport.save(card);
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
        // The device has OpenGL ES 2, which GPUImage (drawing the background picture) asks for.
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) editor.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    @Before
    public void clearSharedValues() {
        TextStyleDefaults.gradientBrush = null;
        TextStyleDefaults.textAlignName = null;
        TextStyleDefaults.lineSpacing = 0;
        TextStyleDefaults.textColorName = "";
        TextStyleDefaults.shadowDx = 0;
    }

    /** Back (the first ones close the panels), "Save as Draft": the page as the designs database holds it. */
    private DesignItem savedPage() {
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0);
    }

    /** The background panel, open on a card whose background is a picture. */
    private BackgroundMenuFragment openBackgroundPicture() throws Exception {
        open(null, null);
        EditorTestSupport.click(editor, R.id.btnBackgroundImage);
        BackgroundMenuFragment menu = (BackgroundMenuFragment) editor.getSupportFragmentManager().findFragmentByTag(BackgroundMenuFragment.class.getName());
        assertNotNull(menu);
        // A picture from the background picker (request 2718) is the page's background.
        java.io.File file = EditorTestSupport.bluePicture(editor, "background.png");
        menu.onActivityResult(2718, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("img_path", "file://" + file.getAbsolutePath()));
        EditorTestSupport.idle();
        return menu;
    }

    @Test
    public void blendColourAndIntensityTintTheBackgroundPicture() throws Exception {
        BackgroundMenuFragment menu = openBackgroundPicture();
        menu.selectOption(9);
        EditorTestSupport.idle();
        BackgroundBlendFragment blend = menu.blendFragment;
        EditorTestSupport.tapItem(blend.colorRecycler, 1);
        int colour = blend.colors.get(1);
        String hex = AppUtils.intToHex(colour);
        assertEquals(hex, page.template.getBackgroundJson().getBackgroundBlendName());
        assertNotNull("the picture is tinted", editor.editorFragment.backIcon.getColorFilter());

        blend.getView().findViewById(R.id.btnBgBlendIntensity).performClick();
        blend.intensitySeekBar.setProgress(70);
        blend.onStopTrackingTouch(blend.intensitySeekBar);
        assertEquals(70, page.template.getBackgroundJson().getBackgroundBlendOpacity());

        BackgroundJson saved = savedPage().getBackgroundJson();
        assertEquals(hex, saved.getBackgroundBlendName());
        assertEquals(70, saved.getBackgroundBlendOpacity());
    }

    @Test
    public void filterIntensityTabOpensItsBarAndItsArrowSetsTheIntensity() throws Exception {
        BackgroundMenuFragment menu = openBackgroundPicture();
        menu.selectOption(8);
        EditorTestSupport.idle();
        BackgroundPresetFilterFragment filter = menu.filterFragment;
        EditorTestSupport.tapItem(filter.filterList, 3);
        filter.getView().findViewById(R.id.btnBgBlendIntensity).performClick();
        assertEquals(android.view.View.VISIBLE, filter.opacityLayout.getVisibility());
        int before = filter.sizePicker.getCurrentValue();
        filter.getView().findViewById(R.id.btnIntensityControlRight).performClick();
        assertEquals(before + 1, page.template.getBackgroundJson().getBackgroundFilterIntensity());
        assertEquals(filter.filterNames[2], page.template.getBackgroundJson().getBackgroundFilterName());
    }

    @Test
    public void shadowAngleTabOpensAtTheTextsShadowDirection() throws Exception {
        // The saved text's shadow points straight down: 90 degrees.
        open(0f, 5f);
        StickerItem sticker = page.stickerView.getAllSticker().get(0);
        PointF center = sticker.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        EditorTestSupport.idle();
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager().findFragmentByTag(TextMainFragment.class.getName());
        assertNotNull("the text panel opens", panel);
        EditorTestSupport.tapItem(panel.recycleTabText, TEXT_SHADOW);
        TextShadowFragment shadow = (TextShadowFragment) panel.getChildFragmentManager().findFragmentByTag(TextShadowFragment.class.getName());
        EditorTestSupport.tapItem(shadow.optionsRecycler, ANGLE);
        StrokeFragment angle = (StrokeFragment) shadow.getChildFragmentManager().findFragmentByTag(StrokeFragment.class.getName());
        assertEquals(90, angle.seekBar.getProgress());
        assertEquals("90", angle.valueText.getText().toString());

        // One step on from there: the shadow turns to 91 degrees, keeping its distance of 5.
        angle.getView().findViewById(R.id.btnControlRight).performClick();
        Text saved = savedPage().getTextJson().get(0);
        assertEquals(5 * Math.cos(Math.toRadians(91)), saved.getShadowWidth(), 0.01);
        assertEquals(5 * Math.sin(Math.toRadians(91)), saved.getShadowHeight(), 0.01);
    }
}
