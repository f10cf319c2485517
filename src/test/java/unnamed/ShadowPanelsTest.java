package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The text's shadow panel (the text panel's Shadow tab, TextShadowFragment) on a saved card opened
 * in the editor: the text is tapped, the tabs of the shadow panel are used, and the shadow is read
 * back from the text sticker and from the card saved as a draft. Also the picture panel's shadow
 * and blur, as the picture is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShadowPanelsTest {
    // Positions in the text panel's tab strip and in the shadow panel's own strip.
    private static final int TEXT_SHADOW = 6;
    private static final int ON_OFF = 0, ANGLE = 1, BLUR = 2, OPACITY = 4;
    private static final int PICTURE_SHADOW = 8, PICTURE_BLUR = 11;

    private int id;
    private EditorActivity editor;
    private StickerEditor page;
    private StickerItem picture;

    @Before
    public void openCardWithText() throws Exception {
        EditorTestSupport.freshDatabase();
        id = EditorTestSupport.save(EditorTestSupport.card(800, 600, "Hello card"));
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
    }

    private TextSticker tapText() {
        StickerItem sticker = page.stickerView.getAllSticker().get(0);
        PointF center = sticker.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        EditorTestSupport.idle();
        return (TextSticker) page.stickerView.getCurrentSticker();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(Fragment parent, Class<T> panel) {
        T fragment = (T) parent.getChildFragmentManager().findFragmentByTag(panel.getName());
        assertNotNull(panel.getSimpleName() + " is shown", fragment);
        return fragment;
    }

    /** Back (the first ones close the panel and the selection), "Save as Draft": the saved page. */
    private DesignItem savedPage() {
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0);
    }

    @Test
    public void shadowTabsShadeTheText() {
        TextSticker text = tapText();
        TextMainFragment panel = (TextMainFragment) editor.getSupportFragmentManager().findFragmentByTag(TextMainFragment.class.getName());
        assertNotNull("the text panel opens", panel);
        EditorTestSupport.tapItem(panel.recycleTabText, TEXT_SHADOW);
        TextShadowFragment shadow = shown(panel, TextShadowFragment.class);

        EditorTestSupport.tapItem(shadow.optionsRecycler, ON_OFF);
        shown(shadow, ShadowFragment.class).switchShadow.setChecked(true);
        assertTrue(text.isShadowEnable());

        EditorTestSupport.tapItem(shadow.optionsRecycler, ANGLE);
        StrokeFragment angle = shown(shadow, StrokeFragment.class);
        angle.seekBar.setProgress(90);
        angle.onStopTrackingTouch(angle.seekBar);
        // The shadow keeps its distance (5, 5 by default) and turns to point straight down.
        assertEquals(0f, text.getShadowDx(), 0.01f);
        assertEquals(Math.hypot(5, 5), text.getShadowDy(), 0.01f);

        EditorTestSupport.tapItem(shadow.optionsRecycler, BLUR);
        BlurFragment blur = shown(shadow, BlurFragment.class);
        blur.seekBar.setProgress(12);
        blur.onStopTrackingTouch(blur.seekBar);
        assertEquals(12f, text.getShadowRadius(), 0f);

        EditorTestSupport.tapItem(shadow.optionsRecycler, OPACITY);
        OpacityFragment opacity = shown(shadow, OpacityFragment.class);
        opacity.seekBar.setProgress(30);
        opacity.onStopTrackingTouch(opacity.seekBar);
        assertEquals(30f, text.getShadowOpacity(), 0f);
        // The text itself stays opaque.
        assertEquals(100f, text.getOpacity(), 0f);

        Text saved = savedPage().getTextJson().get(0);
        assertEquals(Integer.valueOf(1), saved.isShadowEnable());
        assertEquals(0f, saved.getShadowWidth(), 0.01f);
        assertEquals(Math.hypot(5, 5), saved.getShadowHeight(), 0.01f);
        assertEquals(12f, saved.getShadowRadius(), 0f);
        assertEquals(Integer.valueOf(30), saved.getShadowOpacity());
    }

    /** The picture's panel (BottomSheetHolder) opens on a picture added to the page and tapped. */
    private BottomSheetHolder openPicturePanel() throws Exception {
        java.io.File file = EditorTestSupport.bluePicture(editor, "picture.png");
        page.addStickerImage(file.getAbsolutePath());
        for (int i = 0; i < 200 && !(page.stickerView.getAllSticker().get(page.stickerView.getAllSticker().size() - 1) instanceof DrawableSticker); i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        picture = page.stickerView.getAllSticker().get(page.stickerView.getAllSticker().size() - 1);
        page.stickerView.stickerListener.onStickerSelected(picture);
        EditorTestSupport.idle();
        BottomSheetHolder sheet = (BottomSheetHolder) editor.getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
        assertNotNull("the picture's panel opens", sheet);
        return sheet;
    }


    /** The picture drawn on a white page: the colour at (x, y) of the picture's own bounds. */
    private int drawnAt(float x, float y) {
        Bitmap shot = Bitmap.createBitmap(page.stickerView.getWidth(), page.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        picture.draw(new Canvas(shot));
        float[] point = {x, y};
        picture.getMatrix().mapPoints(point);
        return shot.getPixel((int) point[0], (int) point[1]);
    }

    @Test
    public void pictureShadowAndBlurAreDrawn() throws Exception {
        BottomSheetHolder sheet = openPicturePanel();
        float w = picture.getWidth(), h = picture.getHeight();
        // Drawn plainly, the blue picture leaves the page white just below it.
        assertEquals(Color.WHITE, drawnAt(w / 2, h + 3));

        TextStyleDefaults.isShadowed = false;
        EditorTestSupport.tapItem(sheet.tabRecycler, PICTURE_SHADOW);
        shown(sheet, ShadowFragment.class).switchShadow.setChecked(true);
        assertTrue(picture.isShadowEnable());
        // The shadow (black, half opaque, blurred) greys the page below the picture.
        int shaded = drawnAt(w / 2, h + 3);
        assertTrue(Color.red(shaded) < 255 && Color.red(shaded) == Color.blue(shaded));
        assertEquals(Color.BLUE, drawnAt(w / 2, h / 2));

        EditorTestSupport.tapItem(sheet.tabRecycler, PICTURE_BLUR);
        OpacityControlFragment blur = shown(sheet, OpacityControlFragment.class);
        blur.seekBar.setProgress(9);
        blur.btnControlRight.performClick();
        assertEquals(10f, picture.getStickerBlurChange(), 0f);
        // The blur softens the picture's edge: its corner pales, blue spreads below it.
        assertTrue(drawnAt(w - 1, h - 1) != Color.BLUE);
        int below = drawnAt(w / 2, h + 3);
        assertTrue(Color.blue(below) > Color.red(below));

        StickerConfig saved = savedPage().getStickerJson().get(0);
        assertEquals(Boolean.TRUE, saved.getShadowEnable());
        assertEquals(10f, saved.getBlurValue(), 0f);
    }
}
