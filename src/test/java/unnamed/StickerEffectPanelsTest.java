package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * The effect tabs of the picture panel (BottomSheetHolder) on a picture of a page opened in the
 * editor: the picture is tapped, the tab is tapped in the panel's tab strip, the tab's own view is
 * used; the effect is read back from the sticker and from the card saved as a draft.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StickerEffectPanelsTest {
    // Positions in the panel's tab strip (BottomSheetHolder.onViewCreated).
    private static final int COLOR = 5, ROTATION = 6, SHADOW = 8, FILTER = 9, BLEND = 10, BLUR = 11, MASK = 12;

    private EditorActivity editor;
    private StickerEditor page;
    private BottomSheetHolder sheet;
    private int cardId;

    @Before
    public void open() throws Exception {
        EditorTestSupport.freshDatabase();
        editor = EditorTestSupport.openBlankCard(600, 400);
        cardId = editor.editorFragment.reEditId;
        page = EditorTestSupport.page(editor);
        File file = EditorTestSupport.bluePicture(editor, "picture.png");
        page.addStickerImage(file.getAbsolutePath());
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().isEmpty(); i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        page.stickerView.stickerListener.onStickerSelected(page.stickerView.getAllSticker().get(0));
        EditorTestSupport.idle();
        sheet = (BottomSheetHolder) editor.getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
        assertNotNull("the picture's panel opens", sheet);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T openTab(int position, Class<T> panel) {
        EditorTestSupport.tapItem(sheet.tabRecycler, position);
        T shown = (T) sheet.getChildFragmentManager().findFragmentByTag(panel.getName());
        assertNotNull("the tab shows its panel", shown);
        return shown;
    }

    private StickerItem sticker() {
        return page.stickerView.getAllSticker().get(0);
    }

    /** The picture as it is drawn on a page of the given colour: the colour at its centre. */
    private int drawnCentre(int page) {
        Bitmap shot = Bitmap.createBitmap(Math.max(1, this.page.stickerView.getWidth()), Math.max(1, this.page.stickerView.getHeight()), Bitmap.Config.ARGB_8888);
        shot.eraseColor(page);
        sticker().draw(new android.graphics.Canvas(shot));
        android.graphics.PointF centre = sticker().getMappedCenterPoint();
        return shot.getPixel((int) centre.x, (int) centre.y);
    }

    /** Leaves the editor by "Save as Draft" and reads the picture back from the saved card. */
    private StickerConfig savedSticker() {
        CardItem saved = EditorTestSupport.saveDraft(editor);
        assertTrue(editor.isFinishing());
        return saved.getJsonListObjArrayList().get(0).getStickerJson().get(0);
    }

    @Test
    public void filterTabPutsAColourFilterOnThePicture() {
        FilterFragment panel = openTab(FILTER, FilterFragment.class);
        // Item 0 is the picker card; the colours of colors.json follow it.
        int colour = (Integer) panel.colors.get(3);
        EditorTestSupport.tapItem(panel.recyclerView, 3);
        assertEquals(colour, sticker().getColor());
        // The blue picture is tinted: its blue is multiplied by the colour's.
        assertEquals(Color.rgb(0, 0, Color.blue(colour)), drawnCentre(Color.TRANSPARENT));
        assertEquals(colour | 0xFF000000, Color.parseColor(savedSticker().getColor()));
    }

    @Test
    public void colourTabFillsThePicture() {
        ColorFragment panel = openTab(COLOR, ColorFragment.class);
        int colour = (Integer) panel.colors.get(2);
        EditorTestSupport.tapItem(panel.recyclerView, 2);
        assertEquals(colour, sticker().getStickerMaskColor());
        assertEquals(colour | 0xFF000000, drawnCentre(Color.TRANSPARENT));
        assertEquals(colour | 0xFF000000, Color.parseColor(savedSticker().getStickerMaskColor()));
    }

    @Test
    public void maskTabFillsThePictureWithATexture() throws Exception {
        MaskFragment panel = openTab(MASK, MaskFragment.class);
        String texture = (String) panel.textures.get(1);
        EditorTestSupport.tapItem(panel.recycler, 1);
        assertEquals(texture, sticker().getStickerMaskPattern());
        try (java.io.InputStream in = editor.getAssets().open(texture)) {
            assertEquals(android.graphics.BitmapFactory.decodeStream(in).getPixel(0, 0), drawnCentre(Color.TRANSPARENT));
        }
        assertEquals(texture, savedSticker().getStickerMaskPattern());
    }

    @Test
    public void blendTabBlendsThePicture() {
        StickerBlendFragment panel = openTab(BLEND, StickerBlendFragment.class);
        // Item 0 is "none"; the modes follow in the panel's order: Lighten, Screen, Overlay...
        EditorTestSupport.tapItem(panel.recyclerView, 3);
        assertEquals("Overlay", sticker().getStickerBlendFilter());
        // Overlaid on a white page the blue picture leaves it white (drawn plainly it is blue).
        assertEquals(Color.WHITE, drawnCentre(Color.WHITE));
        assertEquals("Overlay", savedSticker().getBlendFilter());
    }

    @Test
    public void blurTabBlursThePicture() {
        OpacityControlFragment panel = openTab(BLUR, OpacityControlFragment.class);
        panel.seekBar.setProgress(20);
        // The bar's right arrow steps one and reports, as a let-go bar does.
        panel.btnControlRight.performClick();
        assertEquals(21f, sticker().getStickerBlurChange(), 0f);
        assertEquals(21f, savedSticker().getBlurValue(), 0f);
    }

    @Test
    public void shadowTabGivesThePictureAShadow() {
        TextStyleDefaults.isShadowed = false;
        ShadowFragment panel = openTab(SHADOW, ShadowFragment.class);
        panel.switchShadow.setChecked(true);
        assertTrue(sticker().isShadowEnable());
        assertEquals(Boolean.TRUE, savedSticker().getShadowEnable());
    }

    @Test
    public void rotationTabTiltsAndTurnsThePicture() {
        StrokeOptionsFragment panel = openTab(ROTATION, StrokeOptionsFragment.class);
        // The rotation tab's own strip: Z, X, Y, Flip.
        EditorTestSupport.tapItem(panel.subOptionsList, 1);
        RotationFragment x = (RotationFragment) panel.getChildFragmentManager().findFragmentByTag(RotationFragment.class.getName());
        assertNotNull("the X tab shows its bar", x);
        // Bar progress is twice the angle plus 360: 450 is 45 degrees.
        x.rotationSeekBar.setProgress(450);
        x.onProgressChanged(x.rotationSeekBar, 450, true);
        x.onStopTrackingTouch(x.rotationSeekBar);
        assertEquals(45f, sticker().getXrotate(), 0.01f);

        EditorTestSupport.tapItem(panel.subOptionsList, 2);
        StickerYRotationFragment y = (StickerYRotationFragment) panel.getChildFragmentManager().findFragmentByTag(StickerYRotationFragment.class.getName());
        assertNotNull("the Y tab shows its bar", y);
        // 300 is -30 degrees.
        y.rotationSeekBar.setProgress(300);
        y.onProgressChanged(y.rotationSeekBar, 300, true);
        y.onStopTrackingTouch(y.rotationSeekBar);
        assertEquals(-30f, sticker().getYrotate(), 0.01f);

        EditorTestSupport.tapItem(panel.subOptionsList, 0);
        StickerRotationFragment z = (StickerRotationFragment) panel.getChildFragmentManager().findFragmentByTag(StickerRotationFragment.class.getName());
        assertNotNull("the Z tab shows its bar", z);
        // 540 is 90 degrees.
        z.rotationSeekBar.setProgress(540);
        z.onProgressChanged(z.rotationSeekBar, 540, true);
        z.onStopTrackingTouch(z.rotationSeekBar);
        assertEquals(90f, sticker().getCurrentAngle(), 0.5f);

        StickerConfig saved = savedSticker();
        assertEquals(45.0, saved.getXAngle(), 0.01);
        assertEquals(-30.0, saved.getYAngle(), 0.01);
        assertEquals(90.0, saved.getAngle(), 0.5);
    }
}
