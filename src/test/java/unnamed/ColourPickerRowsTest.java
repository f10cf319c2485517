/*
 * Opens a blank 600×400 card in the editor for each test and drives the colour-picker card at the
 * front of three colour lists. Two tests put a blue picture on the page, select it to open its
 * BottomSheetHolder, open the colour or filter tab by position and use the picker card in row 0;
 * pickInDialog then chooses the third preset in ColorPickerDialog and presses OK. The drawing
 * tests start the drawing screen from the editor, set the brush colour by picker card or by
 * swatch, draw a horizontal stroke and save. Results are read from the sticker and from the draft
 * saved on leaving the editor, and for drawings by counting pixels of that colour in the saved
 * image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The colour-picker card of the colour lists (the row in front of the colours): it opens the colour
 * picker dialog, and the colour picked there goes where a colour of that list goes. Driven on a
 * picture of a page opened in the editor; read back from the sticker and the card saved as a draft.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ColourPickerRowsTest {
    // Positions in the picture panel's tab strip (BottomSheetHolder.onViewCreated).
    private static final int COLOR = 5, FILTER = 9;

    /**
     * Editor on the blank card; page and sheet are its sticker editor and the picture panel once
     * selectPicture has run.
     */
    private EditorActivity editor;
    private StickerEditor page;
    private BottomSheetHolder sheet;
    /**
     * The editor fragment's reEditId for the blank card.
     */
    private int cardId;

    /**
     * Runs before every test, so each starts from a fresh database and an empty page.
     */
    @Before
    public void open() throws Exception {
        EditorTestSupport.freshDatabase();
        editor = EditorTestSupport.openBlankCard(600, 400);
        cardId = editor.editorFragment.reEditId;
        page = EditorTestSupport.page(editor);
    }

    /** A picture on the page, tapped: its panel (BottomSheetHolder) opens. */
    private void selectPicture() throws Exception {
        // The picture appears on the page only after the looper runs, so this polls up to 200
        // times, 20 ms apart.
        File file = EditorTestSupport.bluePicture(editor, "picture.png");
        page.addStickerImage(file.getAbsolutePath());
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().isEmpty(); i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        // Selection goes through the view's sticker listener with the first sticker, not through a
        // touch, and that opens the panel.
        page.stickerView.stickerListener.onStickerSelected(page.stickerView.getAllSticker().get(0));
        EditorTestSupport.idle();
        sheet = (BottomSheetHolder) editor.getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
        assertNotNull("the picture's panel opens", sheet);
    }

    private static RecyclerView laidOut(RecyclerView strip) {
        // Advances the main looper by 1.1 s so delayed posts run, then measures 4000×300 so every
        // tab of the strip gets a holder.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 4000, 300);
        return strip;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T openTab(int position, Class<T> panel) {
        // Clicks the tab at this position and returns the child fragment tagged with the panel's
        // class name, failing the test when it is absent.
        laidOut(sheet.tabRecycler).findViewHolderForAdapterPosition(position).itemView.performClick();
        EditorTestSupport.idle();
        T shown = (T) sheet.getChildFragmentManager().findFragmentByTag(panel.getName());
        assertNotNull("the tab shows its panel", shown);
        return shown;
    }

    /** Taps the row's colour-picker card, picks the third preset in the dialog and presses OK; returns that colour. */
    private int pickInDialog(View pickerCard) {
        // The dialog is found as the latest shown dialog; the returned colour is parsed from the
        // preset string at index 2, the same entry clicked.
        pickerCard.performClick();
        EditorTestSupport.idle();
        assertTrue("the colour picker dialog opens", ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        laidOut(dialog.presetRecyclerView).findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        EditorTestSupport.idle();
        return Color.parseColor(dialog.presetColors.get(2));
    }

    /**
     * A stroke from (x1, y1) to (x2, y2): a down, ten moves at each tenth of the way 10 ms apart,
     * and an up at 120 ms; 20,60 to 220,60 moves x by 20 a step.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 10, android.view.MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 120, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
        EditorTestSupport.idle();
    }

    /** Pixels of the picture at this path drawn in exactly this colour. */
    private static int pixelsOf(String path, int colour) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path.replace("file://", ""));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return count;
    }

    private StickerItem sticker() {
        return page.stickerView.getAllSticker().get(0);
    }

    /** Leaves the editor by "Save as Draft" and reads the picture back from the saved card. */
    private StickerConfig savedSticker() {
        // Saving the draft must also close the editor.
        CardItem saved = EditorTestSupport.saveDraft(editor);
        assertTrue(editor.isFinishing());
        return saved.getJsonListObjArrayList().get(0).getStickerJson().get(0);
    }

    @Test
    public void colourTabPickerRowFillsThePicture() throws Exception {
        selectPicture();
        ColorFragment panel = openTab(COLOR, ColorFragment.class);
        TextStaticViewHolder row = (TextStaticViewHolder) laidOut(panel.recyclerView).findViewHolderForAdapterPosition(0);
        int colour = pickInDialog(row.colorPickerCard);
        // The sticker keeps the mask colour as an int, the draft as a string that Color.parseColor
        // reads back.
        assertEquals(colour, sticker().getStickerMaskColor());
        assertEquals(colour, Color.parseColor(savedSticker().getStickerMaskColor()));
    }

    @Test
    public void filterTabPickerRowPutsAColourFilterOnThePicture() throws Exception {
        selectPicture();
        FilterFragment panel = openTab(FILTER, FilterFragment.class);
        TextStaticCardViewHolder row = (TextStaticCardViewHolder) laidOut(panel.recyclerView).findViewHolderForAdapterPosition(0);
        int colour = pickInDialog(row.colorPickerCard);
        // The filter colour is checked the same way, through getColor on the sticker and in the
        // draft.
        assertEquals(colour, sticker().getColor());
        assertEquals(colour, Color.parseColor(savedSticker().getColor()));
    }

    @Test
    public void drawingBrushColourPickerRowColoursTheStroke() throws Exception {
        // The drawing button only starts the drawing activity; the test builds that activity
        // itself from the started intent.
        EditorTestSupport.click(editor, R.id.btnAddDrawing);
        android.content.Intent started = shadowOf(editor).getNextStartedActivity();
        com.talrono.obdrawing.ui.activity.ObDrawingActivity drawing = org.robolectric.Robolectric
                .buildActivity(com.talrono.obdrawing.ui.activity.ObDrawingActivity.class, started).setup().get();
        EditorTestSupport.idle();
        DrawingFragment tools = drawing.drawingFragment;
        // The third tab is the brush colours.
        tools.tabLayout.getTabAt(2).select();
        EditorTestSupport.idle();
        // Row 0 of the brush colour list is the picker row; its colorCard opens the dialog.
        ColorPickerViewHolder row = (ColorPickerViewHolder) laidOut(tools.brushColorFragment.recyclerView).findViewHolderForAdapterPosition(0);
        int colour = pickInDialog(row.colorCard);
        // The picked colour must be the drawing view's current brush colour before anything is
        // drawn.
        assertEquals(colour, tools.drawingView.getCurrentBrushColorForColorPicker());
        stroke(tools.drawingView, 20, 60, 220, 60);
        // Saving the drawing brings it back to the editor's page as a sticker, so this polls up to
        // 300 times, 20 ms apart, until it appears.
        drawing.findViewById(R.id.btnSave).performClick();
        for (int i = 0; i < 300 && page.stickerView.getAllSticker().isEmpty(); i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        String path = savedSticker().getStickerImage();
        // The saved image's file must hold at least one pixel in exactly the picked colour.
        assertTrue("the stroke is drawn in the picked colour", pixelsOf(path, colour) > 0);
    }

    @Test
    public void drawingBrushColourSwatchColoursTheStroke() throws Exception {
        EditorTestSupport.click(editor, R.id.btnAddDrawing);
        android.content.Intent started = shadowOf(editor).getNextStartedActivity();
        com.talrono.obdrawing.ui.activity.ObDrawingActivity drawing = org.robolectric.Robolectric
                .buildActivity(com.talrono.obdrawing.ui.activity.ObDrawingActivity.class, started).setup().get();
        EditorTestSupport.idle();
        DrawingFragment tools = drawing.drawingFragment;
        tools.tabLayout.getTabAt(2).select();
        EditorTestSupport.idle();
        // Row 0 is the picker cards; the swatches follow.
        RecyclerView list = laidOut(tools.brushColorFragment.recyclerView);
        // The swatch colour at index 3 of the fragment's list is read next to the holder clicked
        // at adapter position 3.
        int colour = (Integer) tools.brushColorFragment.colors.get(3);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        EditorTestSupport.idle();
        assertEquals(colour, tools.drawingView.getCurrentBrushColorForColorPicker());
        stroke(tools.drawingView, 20, 60, 220, 60);
        drawing.findViewById(R.id.btnSave).performClick();
        for (int i = 0; i < 300 && page.stickerView.getAllSticker().isEmpty(); i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        String path = savedSticker().getStickerImage();
        // As with the picker, at least one pixel of the saved drawing must be exactly the swatch's
        // colour.
        assertTrue("the stroke is drawn in the swatch's colour", pixelsOf(path, colour) > 0);
    }
}
