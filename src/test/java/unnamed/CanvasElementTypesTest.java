package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.ui.activity.EditorActivity;
import com.ui.view.sticker.CustomImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A card's picture, SVG sticker, chart and frame image: opened in the editor as My Designs opens
 * a card, each lands on the page as its sticker type, and saving the draft writes them back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CanvasElementTypesTest {
    /**
     * Editor opened on the saved card before each test; page is its sticker editor, found through
     * EditorTestSupport.
     */
    private EditorActivity editor;
    private StickerEditor page;
    /**
     * Database id of the saved card, set in openCard and used to open it again as My Designs does.
     */
    private int id;

    /**
     * Runs before every test, so each test starts from a fresh database and a freshly opened card
     * with the same four elements.
     */
    @Before
    public void openCard() throws Exception {
        EditorTestSupport.freshDatabase();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The picture file is a 60×40 PNG filled blue, written at quality 100; both the picture
        // sticker and the frame image point at it.
        File png = new File(dir, "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An SVG whose only shape is a 10×10 rect filled #FF0000, the one colour the sticker's
        // colour list names below.
        File svgFile = new File(dir, "star.svg");
        try (FileWriter out = new FileWriter(svgFile)) {
            out.write("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 10 10\"><rect width=\"10\" height=\"10\" fill=\"#FF0000\"/></svg>");
        }

        // The card's first design item is the page every element goes into, and the one saveDraft
        // reads back.
        CardItem card = EditorTestSupport.card(800, 600, null);
        DesignItem design = card.getJsonListObjArrayList().get(0);
        // Picture sticker at (50, 60), sized like the PNG; its saved x is later checked to stay
        // within 1 of 50.
        ImageSticker image = new ImageSticker();
        image.setId(1);
        image.setImageStickerImage("file://" + png.getAbsolutePath());
        image.setXPos(50f);
        image.setYPos(60f);
        image.setWidth(60f);
        image.setHeight(40f);
        design.getImageStickerJson().add(image);

        StickerData svg = new StickerData();
        svg.setId(2);
        svg.setStickerImage("file://" + svgFile.getAbsolutePath());
        svg.setXPos(300f);
        svg.setYPos(100f);
        svg.setWidth(100f);
        svg.setHeight(100f);
        // Old and new colour are both red, so the sticker starts unchanged; the colour test later
        // expects only the new colour to move while the old one stays #FF0000.
        SvgColor red = new SvgColor();
        red.setOldColor("#FF0000");
        red.setColor("#FF0000");
        ArrayList<SvgColor> colors = new ArrayList<>();
        colors.add(red);
        svg.setSvgColors(colors);
        ArrayList<StickerData> svgs = new ArrayList<>();
        svgs.add(svg);
        design.setSvgStickerJson(svgs);

        // Chart sticker whose template is named bars, with empty shape list and item fields; the
        // name is how the tests recognise it on the page and in the draft.
        StickerData2 chart = new StickerData2();
        chart.setXPos(400f);
        chart.setYPos(300f);
        chart.setWidth(200f);
        chart.setHeight(150f);
        TemplateJson template = new TemplateJson();
        template.setName("bars");
        template.setShapeList(new HashMap<>());
        template.setItemFields(new ArrayList<>());
        chart.setTemplateJson(template);
        ArrayList<StickerData2> charts = new ArrayList<>();
        charts.add(chart);
        design.setInfographicJson(charts);

        // Frame image with id 4 and opacity 100; the frame panel test lowers the opacity to 40.
        FrameImageSticker frame = new FrameImageSticker();
        frame.setId(4);
        frame.setStickerImage("file://" + png.getAbsolutePath());
        frame.setXPos(100f);
        frame.setYPos(300f);
        frame.setWidth(200f);
        frame.setHeight(200f);
        frame.setOpacity(100);
        ArrayList<FrameImageSticker> frames = new ArrayList<>();
        frames.add(frame);
        design.setFrameImageStickerJson(frames);

        // The id save returns is the one openSavedDesign opens.
        id = EditorTestSupport.save(card);
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
        // Loading is not done at once, so this polls up to 300 times, 10 ms apart, draining the
        // looper each round (about 3 s at most), until the overlay holds 1 sticker, the main view
        // 2 and one frame image view exists. On timeout the loop just ends and the tests' own
        // assertions fail.
        for (int i = 0; i < 300 && !(page.overlayStickerView.getStickerCount() == 1 && page.stickerView.getStickerCount() == 2 && page.stickerView.imageViews.size() == 1); i++) {
            Thread.sleep(10);
            EditorTestSupport.idle();
        }
    }

    /**
     * Returns the first StickerDrawable on the main view whose type is 8 when chart is true, or
     * whose type is not 8 when false; the tests treat type 8 as the chart and the other drawable
     * as the SVG sticker. Null when nothing matches.
     */
    private StickerDrawable onPage(boolean chart) {
        for (StickerItem sticker : page.stickerView.getAllSticker()) {
            if (sticker instanceof StickerDrawable && (sticker.getStickerType() == 8) == chart) {
                return (StickerDrawable) sticker;
            }
        }
        return null;
    }

    /** Taps the sticker on the page as a finger does. */
    private void tap(StickerItem sticker) {
        // The centre is taken through the sticker's mapping, so the touch lands on it wherever it
        // sits; a down and an up at the same point 50 ms apart, with no moves in between.
        PointF center = sticker.getMappedCenterPoint();
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center.x, center.y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center.x, center.y, 0));
        EditorTestSupport.idle();
    }

    /**
     * Panels are looked up in the activity's fragment manager by their full class name as tag; the
     * cast passes null through when the panel is not shown.
     */
    private <T extends Fragment> T panel(Class<T> type) {
        return type.cast(editor.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /**
     * Tabs inside a panel live in its child fragment manager; this returns the first of the given
     * type, or null.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Measures the list exactly 1000×300 and lays it out, so its view holders exist and can be
     * found by adapter position.
     */
    private static void layOut(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
    }

    /**
     * Saves the draft through the editor and returns the saved card's first design item.
     */
    private DesignItem saveDraft() {
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList().get(0);
    }

    @Test
    public void eachElementTypeLandsOnThePageAndIsSavedBack() {
        // The picture is the overlay view's first sticker, as an ImageStickerItem.
        assertTrue(page.overlayStickerView.getAllSticker().get(0) instanceof ImageStickerItem);
        assertNotNull("the SVG sticker is on the page", onPage(false));
        assertEquals("#FF0000", onPage(false).getSVGColorList().get(0).getOldColor());
        assertNotNull("the chart is on the page", onPage(true));
        assertEquals("bars", onPage(true).getTemplateJson().getName());
        // The frame image appears as a CustomImageView carrying id 4 and a loaded image.
        CustomImageView frameImage = page.stickerView.imageViews.get(0);
        assertEquals(4, frameImage.getImgId());
        assertNotNull(frameImage.getImage());

        // Saved positions and sizes may differ by up to 1 unit from the ones set up; the frame's x
        // must match exactly.
        DesignItem saved = saveDraft();
        assertEquals(1, saved.getImageStickerJson().size());
        assertTrue(saved.getImageStickerJson().get(0).getImageStickerImage().endsWith("photo.png"));
        assertEquals(50f, saved.getImageStickerJson().get(0).getXPos(), 1f);
        assertEquals(1, saved.getSvgStickerJson().size());
        assertTrue(saved.getSvgStickerJson().get(0).getStickerImage().endsWith("star.svg"));
        assertEquals(300f, saved.getSvgStickerJson().get(0).getXPos(), 1f);
        assertEquals(100f, saved.getSvgStickerJson().get(0).getWidth(), 1f);
        assertEquals(1, saved.getInfographicJson().size());
        assertEquals("bars", saved.getInfographicJson().get(0).getTemplateJson().getName());
        assertEquals(400f, saved.getInfographicJson().get(0).getXPos(), 1f);
        assertEquals(1, saved.getFrameImageStickerJson().size());
        assertEquals(100f, saved.getFrameImageStickerJson().get(0).getXPos(), 0f);
        assertTrue(saved.getFrameImageStickerJson().get(0).getStickerImage().endsWith("photo.png"));
    }

    @Test
    public void frameImagePanelFadesTheFrameImage() {
        CustomImageView frameImage = page.stickerView.imageViews.get(0);
        // A tap on a frame image reaches its listener as the image's selection.
        frameImage.getOnStickerOperationListener().onImageSelectedById(0, frameImage);
        EditorTestSupport.idle();
        // Selecting the frame image shows FrameStickerOptionsFragment; the tab at position 7 shows
        // its OpacityFragment once the pager is laid out.
        FrameStickerOptionsFragment framePanel = panel(FrameStickerOptionsFragment.class);
        assertNotNull("the frame panel opens", framePanel);
        framePanel.tabLayout.getTabAt(7).select();
        layOut(framePanel.viewPager);
        EditorTestSupport.idle();
        OpacityFragment opacity = child(framePanel, OpacityFragment.class);
        // The bar is set to 40 and then the end of a drag is signalled, the point at which the
        // test expects the frame image to take the value.
        opacity.seekBar.setProgress(40);
        opacity.onStopTrackingTouch(opacity.seekBar);
        assertEquals(40, frameImage.getOpacity());

        // The draft keeps opacity as an Integer, so the expected value is boxed for equals.
        assertEquals(Integer.valueOf(40), saveDraft().getFrameImageStickerJson().get(0).getOpacity());
    }

    @Test
    public void svgPanelColourRecoloursTheSvgSticker() {
        // Tapping the SVG sticker opens StickerEditorFragment; position 2 of its tab list shows
        // SvgColorFragment.
        tap(onPage(false));
        StickerEditorFragment svgPanel = panel(StickerEditorFragment.class);
        assertNotNull("the SVG sticker panel opens", svgPanel);
        layOut(svgPanel.tabRecycler);
        svgPanel.tabRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        EditorTestSupport.idle();
        SvgColorFragment colours = child(svgPanel, SvgColorFragment.class);
        // The sticker has one colour: it is chosen at once; a colour of the list replaces it.
        layOut(colours.colorList);
        // The fourth colour of the panel's list, an ARGB int, and the holder clicked at the same
        // position.
        int picked = colours.colors.get(3);
        colours.colorList.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Masking off alpha and printing six upper-case hex digits gives the string form the
        // sticker keeps, e.g. 0xFF3366CC gives #3366CC.
        String hex = String.format("#%06X", 0xFFFFFF & picked);
        assertEquals(hex, onPage(false).getSVGColorList().get(0).getColor());

        // After saving, only the new colour has changed; the old colour still names the red in the
        // SVG file.
        SvgColor saved = saveDraft().getSvgStickerJson().get(0).getSvgColors().get(0);
        assertEquals("#FF0000", saved.getOldColor());
        assertEquals(hex, saved.getColor());
    }

    /** The SVG panel's 3D rotation tab shows its four tabs and, at first, its Z rotation bar, which turns the sticker. */
    @Test
    public void svgPanelRotationTabTurnsTheSvgSticker() {
        tap(onPage(false));
        StickerEditorFragment svgPanel = panel(StickerEditorFragment.class);
        layOut(svgPanel.tabRecycler);
        // Position 4 opens StrokeMainFragment, whose sub-option list holds four items and which
        // first shows StickerRotationFragment.
        svgPanel.tabRecycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        EditorTestSupport.idle();
        StrokeMainFragment rotation = child(svgPanel, StrokeMainFragment.class);
        assertNotNull("the 3D rotation tab opens", rotation);
        assertEquals("Z, X, Y and Flip", 4, rotation.subOptionRecycler.getAdapter().getItemCount());
        StickerRotationFragment zRotation = child(rotation, StickerRotationFragment.class);
        assertNotNull("the Z rotation bar shows first", zRotation);
        // Progress 450 is expected to turn the sticker to 45°, within 1°, so the bar counts tenths
        // of a degree; the listener is called directly with fromUser true.
        zRotation.rotationSeekBar.setProgress(450);
        zRotation.onProgressChanged(zRotation.rotationSeekBar, 450, true);
        assertEquals(45f, onPage(false).getCurrentAngle(), 1f);
    }

    @Test
    public void chartPanelOpacityFadesTheChart() {
        // The chart's panel is a MenuFragment; its last menu item opens the OpacityFragment child.
        tap(onPage(true));
        MenuFragment chartPanel = panel(MenuFragment.class);
        assertNotNull("the chart panel opens", chartPanel);
        layOut(chartPanel.optionsList);
        chartPanel.optionsList.findViewHolderForAdapterPosition(chartPanel.menuItems.size() - 1).itemView.performClick();
        EditorTestSupport.idle();
        OpacityFragment opacity = child(chartPanel, OpacityFragment.class);
        opacity.seekBar.setProgress(30);
        opacity.onStopTrackingTouch(opacity.seekBar);
        // On the page the chart's opacity reads back as the float 30, while the draft keeps the
        // Integer 30.
        assertEquals(30f, onPage(true).getOpacity(), 0f);

        assertEquals(Integer.valueOf(30), saveDraft().getInfographicJson().get(0).getOpacity());
    }
}
