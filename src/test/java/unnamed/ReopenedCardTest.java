package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * A card styled through the panels, saved as a draft and opened again from My Designs: the
 * picture's effects, the text's styles and the page background come back, and the background is
 * drawn on the page itself.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowGPUImage.class)
public class ReopenedCardTest {
    // Positions in the picture panel's tab strip (BottomSheetHolder.onViewCreated).
    private static final int COLOR = 5, SHADOW = 8, FILTER = 9, BLEND = 10, BLUR = 11;

    private int id;
    private EditorActivity editor;
    private StickerEditor page;

    @Before
    public void openCardWithText() throws Exception {
        EditorTestSupport.freshDatabase();
        TextStyleDefaults.isShadowed = false;
        TextStyleDefaults.lineSpacing = 0;
        TextStyleDefaults.textColorName = "";
        id = EditorTestSupport.save(EditorTestSupport.card(600, 400, "Hello card"));
        open();
    }

    private void open() {
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
    }

    /** Back (closing panels and the selection), "Save as Draft", then the card opened again as My Designs does. */
    private void saveAndReopen() {
        EditorTestSupport.saveDraft(editor);
        assertTrue(editor.isFinishing());
        open();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T openTab(BottomSheetHolder sheet, int position, Class<T> panel) {
        EditorTestSupport.tapItem(sheet.tabRecycler, position);
        return (T) sheet.getChildFragmentManager().findFragmentByTag(panel.getName());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
    }

    private DrawableSticker picture() {
        for (StickerItem sticker : page.stickerView.getAllSticker()) {
            if (sticker instanceof DrawableSticker) {
                return (DrawableSticker) sticker;
            }
        }
        return null;
    }

    /** Taps the page's text, as a user selects it. */
    private void tapText() {
        PointF centre = text().getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
        EditorTestSupport.idle();
    }

    private TextSticker text() {
        return (TextSticker) page.stickerView.getAllSticker().get(0);
    }

    @Test
    public void pictureEffectsAndTextStylesComeBack() throws Exception {
        // The text: tapped, a gradient from the gradient list, an outline and a shadow.
        tapText();
        GradientPickerFragment gradients = new GradientPickerFragment();
        gradients.callback = editor.editorFragment;
        editor.editorFragment.showEditorFragment(gradients);
        EditorTestSupport.idle();
        gradients.recyclerView.measure(800, 300);
        gradients.recyclerView.layout(0, 0, 800, 300);
        gradients.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        EditorTestSupport.idle();
        StrokeFragment stroke = new StrokeFragment();
        stroke.listener = page;
        editor.editorFragment.showEditorFragment(stroke);
        EditorTestSupport.idle();
        stroke.seekBar.setProgress(6);
        stroke.onStopTrackingTouch(stroke.seekBar);
        ShadowFragment textShadow = new ShadowFragment();
        textShadow.listener = page;
        editor.editorFragment.showEditorFragment(textShadow);
        EditorTestSupport.idle();
        textShadow.switchShadow.setChecked(true);
        int[] gradient = text().getTextGradientColor();

        // The picture: added, tapped, then its fill, filter, blend, blur and shadow tabs.
        File file = EditorTestSupport.bluePicture(editor, "picture.png");
        page.addStickerImage(file.getAbsolutePath());
        waitFor(() -> picture() != null);
        page.stickerView.stickerListener.onStickerSelected(picture());
        EditorTestSupport.idle();
        BottomSheetHolder sheet = (BottomSheetHolder) editor.getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
        EditorTestSupport.tapItem(openTab(sheet, COLOR, ColorFragment.class).recyclerView, 2);
        EditorTestSupport.tapItem(openTab(sheet, FILTER, FilterFragment.class).recyclerView, 3);
        EditorTestSupport.tapItem(openTab(sheet, BLEND, StickerBlendFragment.class).recyclerView, 3);
        OpacityControlFragment blur = openTab(sheet, BLUR, OpacityControlFragment.class);
        blur.seekBar.setProgress(20);
        blur.btnControlRight.performClick();
        TextStyleDefaults.isShadowed = false;
        openTab(sheet, SHADOW, ShadowFragment.class).switchShadow.setChecked(true);
        DrawableSticker before = picture();
        int fill = before.getStickerMaskColor(), filter = before.getColor();
        float[] place = before.getMappedBoundPoints();

        saveAndReopen();
        waitFor(() -> picture() != null);
        DrawableSticker after = picture();
        assertNotNull("the picture is on the reopened page", after);
        assertEquals(fill | 0xFF000000, after.getStickerMaskColor() | 0xFF000000);
        assertEquals(filter | 0xFF000000, after.getColor() | 0xFF000000);
        assertEquals("Overlay", after.getStickerBlendFilter());
        assertEquals(21f, after.getStickerBlurChange(), 0f);
        assertTrue(after.isShadowEnable());
        // With its shadow the picture is rebuilt (StickerTask): its size and place stay the saved ones.
        assertArrayEquals(place, after.getMappedBoundPoints(), 1f);

        TextSticker text = text();
        assertArrayEquals(gradient, text.getTextGradientColor());
        assertTrue(text.isStrokeEnable());
        assertEquals(6f, text.toTextJson("").getTextStroke().getStrokeWidth(), 0.01f);
        assertTrue(text.isShadowEnable());
    }

    @Test
    public void textLayoutStrokeStyleFlipsAndHiddenLockedPictureComeBack() throws Exception {
        // A card whose text has a dashed outline and a flip (no panel sets those on a text), a
        // paragraph width and a blend.
        CardItem card = EditorTestSupport.card(600, 400, "Hello card");
        Text saved = card.getJsonListObjArrayList().get(0).getTextJson().get(0);
        StrokeStyle dashed = new StrokeStyle();
        dashed.setIsStrokeEnable(1);
        dashed.setStrokeWidth(4f);
        dashed.setStrokeDash(1);
        saved.setTextStroke(dashed);
        saved.setFlipHorizontal(true);
        saved.setAutoAlignment(40f);
        saved.setBlendFilter("Multiply");
        id = EditorTestSupport.save(card);
        open();

        // The text: tapped, then bent on the curve tab and spaced on the line-space tab.
        tapText();
        TextCurveControlFragment curve = new TextCurveControlFragment();
        curve.listener = page;
        editor.editorFragment.showEditorFragment(curve);
        EditorTestSupport.idle();
        // Bar progress runs 0..720 for a curve of -360..360.
        curve.onStartTrackingTouch(curve.seekBar);
        curve.seekBar.setProgress(450);
        curve.onProgressChanged(curve.seekBar, 450, true);
        curve.onStopTrackingTouch(curve.seekBar);
        LineSpacingFragment lineSpace = new LineSpacingFragment();
        lineSpace.callback = page;
        editor.editorFragment.showEditorFragment(lineSpace);
        EditorTestSupport.idle();
        // Progress 25 is 10 px of line spacing (progress - 15), set while a button of the tab is held.
        lineSpace.touching = true;
        lineSpace.seekBar.setProgress(25);
        lineSpace.onStopTrackingTouch(lineSpace.seekBar);

        // The picture: added, hidden as the layers list's Hide does (the list shows no Hide), then
        // the page locked with the toolbar's lock.
        File file = EditorTestSupport.bluePicture(editor, "picture.png");
        page.addStickerImage(file.getAbsolutePath());
        waitFor(() -> picture() != null);
        picture().setStickerVisible(false);
        EditorTestSupport.click(editor, R.id.btnLock);

        saveAndReopen();
        waitFor(() -> picture() != null);
        assertFalse("the picture stays hidden", picture().isStickerVisible());
        assertTrue(picture().isStickerLock());
        TextSticker text = text();
        assertEquals(90f, text.getTextCurve(), 0.01f);
        assertEquals(10f, text.getLineSpacing(), 0.01f);
        assertEquals(TextSticker.STROKE_DASH, text.STROKE_TYPE);
        assertTrue(text.isFlippedHorizontally());
        assertEquals(40f, text.getTextAutoAlignment(), 0.01f);
        assertEquals("Multiply", text.getStickerBlendFilter());
    }

    @Test
    public void textTiltShadowDistanceAndMaskImageComeBack() throws Exception {
        // A card whose text has a legacy shadow distance and a mask image (no panel sets those on
        // a text).
        CardItem card = EditorTestSupport.card(600, 400, "Hello card");
        Text saved = card.getJsonListObjArrayList().get(0).getTextJson().get(0);
        saved.setShadowDistance(40f);
        saved.setMaskImage("mask.png");
        id = EditorTestSupport.save(card);
        open();

        // The text: tapped, then tilted on the X and Y rotation tabs.
        tapText();
        RotationFragment tiltX = new RotationFragment();
        tiltX.rotationListener = page;
        editor.editorFragment.showEditorFragment(tiltX);
        EditorTestSupport.idle();
        tiltX.rotationSeekBar.setProgress(500);
        tiltX.onProgressChanged(tiltX.rotationSeekBar, 500, true);
        tiltX.onStopTrackingTouch(tiltX.rotationSeekBar);
        StickerYRotationFragment tiltY = new StickerYRotationFragment();
        tiltY.rotationListener = page;
        editor.editorFragment.showEditorFragment(tiltY);
        EditorTestSupport.idle();
        tiltY.rotationSeekBar.setProgress(200);
        tiltY.onProgressChanged(tiltY.rotationSeekBar, 200, true);
        tiltY.onStopTrackingTouch(tiltY.rotationSeekBar);
        float x = text().getXrotate(), y = text().getYrotate();
        assertTrue(x != 0 && y != 0);

        saveAndReopen();
        TextSticker text = text();
        assertEquals(x, text.getXrotate(), 0.01f);
        assertEquals(y, text.getYrotate(), 0.01f);
        assertEquals(40f, text.getShadowProgress(), 0.01f);
        assertEquals("mask.png", text.getMaskImage());
    }

    private BackgroundMenuFragment openBackgroundPanel() {
        EditorTestSupport.click(editor, R.id.btnBackgroundImage);
        return (BackgroundMenuFragment) editor.getSupportFragmentManager().findFragmentByTag(BackgroundMenuFragment.class.getName());
    }

    @Test
    public void pickedGradientShadesThePageItself() {
        BackgroundMenuFragment menu = openBackgroundPanel();
        menu.selectOption(4);
        EditorTestSupport.idle();
        RecyclerView list = menu.gradientFragment.recyclerView;
        list.measure(800, 300);
        list.layout(0, 0, 800, 300);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        EditorTestSupport.idle();
        // The page's own background view, the size of the page's canvas, holds the gradient.
        assertTrue(page.previewImage.getDrawable() instanceof android.graphics.drawable.GradientDrawable);
        assertEquals(page.canvasView.getWidth(), page.previewImage.getWidth());
        assertEquals(page.canvasView.getHeight(), page.previewImage.getHeight());
    }

    @Test
    public void reopenedCardShowsItsBackgroundImage() throws Exception {
        File file = EditorTestSupport.bluePicture(editor, "background.png");
        openBackgroundPanel().onActivityResult(2718, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("img_path", "file://" + file.getAbsolutePath()));
        EditorTestSupport.idle();

        saveAndReopen();
        waitFor(() -> page.previewImage.getDrawable() != null);
        assertNotNull("the reopened page shows its background image", page.previewImage.getDrawable());
    }

    /** The device has OpenGL ES 2, which GPUImage (drawing the background picture) asks for. */
    private void withOpenGl() {
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) editor.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    @Test
    public void reopenedBackgroundPictureKeepsItsBlend() throws Exception {
        withOpenGl();
        // The blend tab shows while the page has no gradient or colour (a gradient picked in an
        // earlier test stays in the shared defaults).
        TextStyleDefaults.gradientBrush = null;
        TextStyleDefaults.textAlignName = null;
        File file = EditorTestSupport.bluePicture(editor, "background.png");
        BackgroundMenuFragment menu = openBackgroundPanel();
        menu.onActivityResult(2718, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("img_path", "file://" + file.getAbsolutePath()));
        EditorTestSupport.idle();
        // The blend tab: a colour of its list, then its intensity bar at 70.
        menu.selectOption(9);
        EditorTestSupport.idle();
        EditorTestSupport.tapItem(menu.blendFragment.colorRecycler, 1);
        int colour = menu.blendFragment.colors.get(1);
        menu.blendFragment.getView().findViewById(R.id.btnBgBlendIntensity).performClick();
        menu.blendFragment.intensitySeekBar.setProgress(70);
        menu.blendFragment.onStopTrackingTouch(menu.blendFragment.intensitySeekBar);
        // The closed editor's releaseResources clears the shared blend colour.
        TextStyleDefaults.fontName = "";
        TextStyleDefaults.maxCharCount = 0;

        saveAndReopen();
        withOpenGl();
        waitFor(() -> editor.editorFragment.backIcon.getColorFilter() != null);
        assertNotNull("the reopened background picture is tinted", editor.editorFragment.backIcon.getColorFilter());
        BackgroundMenuFragment reopened = openBackgroundPanel();
        reopened.selectOption(9);
        EditorTestSupport.idle();
        BackgroundBlendFragment blend = reopened.blendFragment;
        assertEquals(blend.colors.indexOf(colour), blend.colorAdapter.selectedPosition);
        blend.getView().findViewById(R.id.btnBgBlendIntensity).performClick();
        assertEquals(70, blend.intensitySeekBar.getProgress());
    }

    @Test
    public void reopenedBackgroundPictureKeepsItsBlurAndFilter() throws Exception {
        withOpenGl();
        File file = EditorTestSupport.bluePicture(editor, "background.png");
        BackgroundMenuFragment menu = openBackgroundPanel();
        menu.onActivityResult(2718, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("img_path", "file://" + file.getAbsolutePath()));
        EditorTestSupport.idle();
        // The blur tab at 30, then the third filter of the filter tab at intensity 70.
        menu.selectOption(6);
        EditorTestSupport.idle();
        menu.blurFragment.seekBar.setProgress(30);
        menu.blurFragment.onStopTrackingTouch(menu.blurFragment.seekBar);
        menu.selectOption(8);
        EditorTestSupport.idle();
        EditorTestSupport.tapItem(menu.filterFragment.filterList, 3);
        String filter = menu.filterFragment.filterNames[2];
        menu.filterFragment.onItemSelected(70);
        // The closed editor's releaseResources resets the shared blur and filter.
        TextStyleDefaults.lineSpacing = 0;
        TextStyleDefaults.textColorName = "";
        TextStyleDefaults.opacity = 50;

        saveAndReopen();
        withOpenGl();
        waitFor(() -> editor.editorFragment.filteredBitmap != null);
        assertNotNull("the reopened background picture is drawn again", editor.editorFragment.filteredBitmap);
        assertTrue("through the blur", editor.editorFragment.filteredBitmap != editor.editorFragment.sourceBitmap);
        BackgroundMenuFragment reopened = openBackgroundPanel();
        reopened.selectOption(6);
        EditorTestSupport.idle();
        assertEquals(30, reopened.blurFragment.seekBar.getProgress());
        reopened.selectOption(8);
        EditorTestSupport.idle();
        assertEquals(filter, reopened.filterFragment.adapter.selectedFilter);
        assertEquals(70f, TextStyleDefaults.opacity, 0f);
    }
}
