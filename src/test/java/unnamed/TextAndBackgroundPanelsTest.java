package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The text's fill and background lists and the page's background panel, used on a saved card
 * opened in the editor: each list's pick reaches the page through the editor host, and is read
 * back from the page (the text sticker, the host's background view, the page JSON) and from the
 * card saved as a draft. No tab of the text panel holds the text lists, so they are shown where the
 * host shows its tool panels, with the host as their listener, as the text panel hands it on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowGPUImage.class)
public class TextAndBackgroundPanelsTest {
    private int id;
    private EditorActivity editor;
    private EditorFragment host;
    private StickerEditor page;

    @Before
    public void openCardWithText() throws Exception {
        EditorTestSupport.freshDatabase();
        TextStyleDefaults.gradientBrush = null;
        TextStyleDefaults.textAlignName = null;
        TextStyleDefaults.lineSpacing = 0;
        TextStyleDefaults.textColorName = "";
        id = EditorTestSupport.save(EditorTestSupport.card(800, 600, "Hello card"));
        editor = EditorTestSupport.openSavedDesign(id);
        host = editor.editorFragment;
        page = EditorTestSupport.page(editor);
        // The device has OpenGL ES 2, which GPUImage (the blur and the filters) asks for; its
        // drawing is ShadowGPUImage's here.
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) editor.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    private TextSticker tapText() {
        StickerItem sticker = page.stickerView.getAllSticker().get(0);
        PointF center = sticker.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        EditorTestSupport.idle();
        assertNotNull(page.stickerView.getCurrentSticker());
        return (TextSticker) page.stickerView.getCurrentSticker();
    }

    /** Shows a list panel where the host shows its tool panels (null: one shown already), and taps its item at a position. */
    private void pick(BaseFragment panel, java.util.function.Supplier<RecyclerView> list, int position) {
        if (panel != null) {
            host.showEditorFragment(panel);
            EditorTestSupport.idle();
        }
        RecyclerView recycler = list.get();
        recycler.measure(800, 300);
        recycler.layout(0, 0, 800, 300);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        EditorTestSupport.idle();
    }

    /** Back (the first one closes the open panel), "Save as Draft": the card as the designs database holds it. */
    private DesignItem savedPage() {
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0);
    }

    @Test
    public void textBackgroundColourGoesBehindTheText() {
        TextSticker text = tapText();
        ColorFragment panel = new ColorFragment();
        panel.listener = host;
        pick(panel, () -> panel.recyclerView, 3);
        int colour = (Integer) panel.colors.get(3);
        assertEquals(AppUtils.intToHex(colour), text.toTextJson("Hello card").getBgColor());
        assertEquals(colour | 0xFF000000, Color.parseColor(savedPage().getTextJson().get(0).getBgColor()) | 0xFF000000);
    }

    /** The text panel's Color tab (strip position 2) for the tapped text, showing the sub-tab at this position. */
    private ThumbnailFragment colourTab(int subTab) {
        tapText();
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager().findFragmentByTag(TextMainFragment.class.getName());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        pick(null, () -> panel.recycleTabText, 2);
        ThumbnailFragment colours = panel.colorFragment;
        pick(null, () -> colours.recyclerView, subTab);
        return colours;
    }

    @Test
    public void colourTabFillsTheTextWithAColour() {
        FilterFragment list = (FilterFragment) colourTab(0).tabs.get(0).getFragment();
        pick(null, () -> list.recyclerView, 3);
        int colour = (Integer) list.colors.get(3);
        assertEquals(colour | 0xFF000000, Color.parseColor(savedPage().getTextJson().get(0).getColor()) | 0xFF000000);
    }

    @Test
    public void colourTabFillsTheTextWithAGradient() {
        GradientPickerFragment list = (GradientPickerFragment) colourTab(1).tabs.get(1).getFragment();
        pick(null, () -> list.recyclerView, 2);
        GradientColor gradient = (GradientColor) list.gradients.get(2);
        GradientColor saved = savedPage().getTextJson().get(0).getTextOBGradientColor();
        assertNotNull(saved);
        assertEquals(java.util.Arrays.asList(gradient.getColorList()), java.util.Arrays.asList(saved.getColorList()));
    }

    @Test
    public void colourTabFillsTheTextWithATexture() {
        TextureFragment list = (TextureFragment) colourTab(2).tabs.get(2).getFragment();
        pick(null, () -> list.recycler, 1);
        String texture = (String) list.textures.get(1);
        assertEquals(texture, ((TextSticker) page.stickerView.getCurrentSticker()).getTextTexture());
        assertEquals(texture, savedPage().getTextJson().get(0).getTextureImage());
    }

    /** The editor's background button opens the background panel (BackgroundMenuFragment). */
    private BackgroundMenuFragment openBackgroundPanel() {
        EditorTestSupport.click(editor, R.id.btnBackgroundImage);
        BackgroundMenuFragment menu = (BackgroundMenuFragment) editor.getSupportFragmentManager().findFragmentByTag(BackgroundMenuFragment.class.getName());
        assertNotNull(menu);
        return menu;
    }

    /** The background picker (request 2718) answers with an image's path, as the panel receives it. */
    private String pickBackgroundImage(BackgroundMenuFragment menu) throws Exception {
        java.io.File file = new java.io.File(editor.getFilesDir(), "background.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String path = "file://" + file.getAbsolutePath();
        menu.onActivityResult(2718, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("img_path", path));
        return path;
    }

    @Test
    public void backgroundImageFromThePickerBecomesThePageBackground() throws Exception {
        String path = pickBackgroundImage(openBackgroundPanel());
        for (int i = 0; i < 100 && host.backIcon.getDrawable() == null; i++) {
            Thread.sleep(10);
            EditorTestSupport.idle();
        }
        assertNotNull("the image is drawn", host.backIcon.getDrawable());
        assertEquals(path, page.template.getBackgroundJson().getBackgroundImage());
        BackgroundJson saved = savedPage().getBackgroundJson();
        assertEquals(path, saved.getBackgroundImage());
        assertEquals("", saved.getBackgroundColor());
    }

    @Test
    public void backgroundGradientTabShadesThePage() {
        BackgroundMenuFragment menu = openBackgroundPanel();
        menu.selectOption(4);
        EditorTestSupport.idle();
        pick(null, () -> menu.gradientFragment.recyclerView, 2);
        GradientColor gradient = (GradientColor) menu.gradientFragment.gradients.get(2);
        assertTrue("the gradient is drawn", host.backIcon.getDrawable() instanceof android.graphics.drawable.GradientDrawable);
        GradientColor saved = savedPage().getBackgroundJson().getObGradientColor();
        assertNotNull(saved);
        assertEquals(java.util.Arrays.asList(gradient.getColorList()), java.util.Arrays.asList(saved.getColorList()));
    }

    @Test
    public void backgroundPatternTabTilesThePage() {
        BackgroundMenuFragment menu = openBackgroundPanel();
        menu.selectOption(5);
        EditorTestSupport.idle();
        pick(null, () -> menu.patternFragment.recyclerView, 1);
        String texture = (String) menu.patternFragment.adapter.items.get(1);
        assertEquals(texture, page.template.getBackgroundJson().getBackgroundTexture());
        assertTrue("the pattern is drawn", host.backIcon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        BackgroundJson saved = savedPage().getBackgroundJson();
        assertEquals(texture, saved.getBackgroundTexture());
        assertEquals(3, saved.getBackgroundTextureType());
    }

    @Test
    public void backgroundImageTakesBlurFilterAndScale() throws Exception {
        BackgroundMenuFragment menu = openBackgroundPanel();
        String path = pickBackgroundImage(menu);
        menu.selectOption(6);
        EditorTestSupport.idle();
        menu.blurFragment.seekBar.setProgress(30);
        menu.blurFragment.onStopTrackingTouch(menu.blurFragment.seekBar);
        menu.selectOption(8);
        EditorTestSupport.idle();
        pick(null, () -> menu.filterFragment.filterList, 3);
        String filter = menu.filterFragment.filterNames[2];
        menu.filterFragment.onItemSelected(70);
        menu.selectOption(7);
        EditorTestSupport.idle();
        menu.scaleFragment.getView().findViewById(R.id.btnScaleBottomRight).performClick();
        assertEquals(filter, page.template.getBackgroundJson().getBackgroundFilterName());
        // The picture went through the blur and the filter (applyImageMode 5).
        assertNotNull(host.filteredBitmap);
        assertTrue(host.filteredBitmap != host.sourceBitmap);
        // It keeps its size in the page's bottom right corner.
        page.previewImage.getViewTreeObserver().dispatchOnPreDraw();
        float[] place = new float[9];
        page.previewImage.getImageMatrix().getValues(place);
        assertEquals(page.previewImage.getWidth() - page.previewImage.getDrawable().getIntrinsicWidth(), place[android.graphics.Matrix.MTRANS_X], 0.5f);
        assertEquals(page.previewImage.getHeight() - page.previewImage.getDrawable().getIntrinsicHeight(), place[android.graphics.Matrix.MTRANS_Y], 0.5f);
        assertTrue(page.previewImage.getWidth() > page.previewImage.getDrawable().getIntrinsicWidth());

        BackgroundJson saved = savedPage().getBackgroundJson();
        assertEquals(path, saved.getBackgroundImage());
        assertEquals(30, saved.getBackgroundBlur());
        assertEquals(filter, saved.getBackgroundFilterName());
        assertEquals(70, saved.getBackgroundFilterIntensity());
        assertEquals(10, saved.getBackgroundImageScale());
    }

    @Test
    public void backgroundImageTakesACatalogFilter() throws Exception {
        BackgroundMenuFragment menu = openBackgroundPanel();
        // The catalog's first filter is the one picked (no tab of the panel holds the catalog list).
        TextStyleDefaults.defaultColorId = 1;
        try {
            pickBackgroundImage(menu);
            menu.selectOption(6);
            EditorTestSupport.idle();
            menu.blurFragment.seekBar.setProgress(30);
            menu.blurFragment.onStopTrackingTouch(menu.blurFragment.seekBar);
            for (int i = 0; i < 100 && host.sourceBitmap == null; i++) {
                Thread.sleep(10);
                EditorTestSupport.idle();
            }
            // The blur's arrow draws the loaded picture again, through the blur and the filter.
            menu.blurFragment.btnMore.performClick();
            assertNotNull("the filtered picture is shown", host.filteredBitmap);
            // The catalog's first filter (grey, at half strength) draws the blue picture towards grey.
            int pixel = host.filteredBitmap.getPixel(20, 15);
            assertTrue(Color.red(pixel) > 0 && Color.red(pixel) == Color.green(pixel) && Color.blue(pixel) < 255);
        } finally {
            TextStyleDefaults.defaultColorId = -1;
        }
    }
}
