/*
 * Drives the editor page of a saved 600 by 400 card that holds one text, the way a user would.
 * Clicks go through EditorTestSupport, and touches are synthetic MotionEvents dispatched straight
 * into the page's stickerView. Results are read back either from writePageJson or from the newest
 * entry of undoHistory. Each test starts from a wiped database and a newly opened editor, so
 * nothing carries over between tests. Because the looper is paused, gestures are followed by
 * EditorTestSupport.idle() so that posted work has run before the assertions.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.infographicmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import unnamed.AddTextBottomSheetFragment;
import unnamed.CardItem;
import unnamed.DesignItem;
import unnamed.EditorTestSupport;
import unnamed.StickerConfig;
import unnamed.StickerEditor;
import unnamed.StickerItem;
import unnamed.StickerSheetDialogFragment;
import unnamed.Text;
import unnamed.TextSticker;

/** The page canvas in the editor: add text, move, pinch, copy, lock, undo/redo and canvas size, read back as the page saves them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorCanvasTest {
    /**
     * Both fields are set per test by open(); undoToTheOpenedPageKeepsItsGraphic points them at a
     * second editor.
     */
    private EditorActivity editor;
    private StickerEditor page;

    @Before
    public void open() throws Exception {
        EditorTestSupport.freshDatabase();
        // save returns the new row's id, which openSavedDesign uses to load that design into a
        // fresh EditorActivity.
        int id = EditorTestSupport.save(EditorTestSupport.card(600, 400, "Hello card"));
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
        // Fails fast if the card's one text did not reach the canvas, since every test below
        // relies on it.
        assertEquals(1, page.stickerView.getAllSticker().size());
    }

    private void click(int id) {
        EditorTestSupport.click(editor, id);
    }

    private StickerItem first() {
        return page.stickerView.getAllSticker().get(0);
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are the same, and the event carries a single pointer; callers
        // idle once after the whole gesture.
        long now = SystemClock.uptimeMillis();
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drag(StickerItem sticker, float dx, float dy) {
        // Starting on the mapped center makes the down hit the sticker. With dx 60, the moves go
        // to c.x + 30 and then c.x + 60, in screen pixels.
        PointF c = sticker.getMappedCenterPoint();
        touch(MotionEvent.ACTION_DOWN, c.x, c.y);
        touch(MotionEvent.ACTION_MOVE, c.x + dx / 2, c.y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, c.x + dx, c.y + dy);
        touch(MotionEvent.ACTION_UP, c.x + dx, c.y + dy);
        EditorTestSupport.idle();
    }

    private void select(StickerItem sticker) {
        // A down and an up at the same point, with no move, is a tap that makes the sticker the
        // current one for copy and pinch.
        PointF c = sticker.getMappedCenterPoint();
        touch(MotionEvent.ACTION_DOWN, c.x, c.y);
        touch(MotionEvent.ACTION_UP, c.x, c.y);
        EditorTestSupport.idle();
    }

    /** The page's last recorded state (what undo goes back from and what the save writes). */
    private Text recordedText(int index) {
        // undoHistory holds DesignItem JSON strings, newest last, so this shows what the page
        // recorded after the latest gesture.
        return new Gson().fromJson(page.undoHistory.get(page.undoHistory.size() - 1), DesignItem.class).getTextJson().get(index);
    }

    @Test
    public void addTextPutsTheChosenTextOnThePage() {
        click(R.id.btnAddText);
        AddTextBottomSheetFragment sheet = (AddTextBottomSheetFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(AddTextBottomSheetFragment.class.getName());
        assertNotNull("the text sheet opens", sheet);
        // The sheet hands over the text effect it downloaded.
        DesignItem effect = new DesignItem();
        Text text = new Text();
        text.setText("effect");
        text.setColor("#FF0000");
        text.setSize(36);
        ArrayList<Text> texts = new ArrayList<>();
        texts.add(text);
        effect.setTextJson(texts);
        // The effect is passed in directly instead of being downloaded.
        sheet.applyTextData(effect);
        EditorTestSupport.idle();
        assertEquals(2, page.stickerView.getAllSticker().size());
        TextSticker added = (TextSticker) page.stickerView.getAllSticker().get(1);
        // The new sticker reads Sample Text rather than the effect's own string; this assertion
        // pins that.
        assertEquals("Sample Text", added.getText());
        // The card's text plus the added one make two saved entries.
        assertEquals(2, page.writePageJson().getTextJson().size());
    }

    @Test
    public void dragMovesTheText() {
        float x = recordedText(0).getXPos();
        drag(first(), 60, 20);
        // The drag is in screen pixels and xPos is in page units, so 60 px moves xPos by 60 /
        // pageScale; with pageScale 2 that is 30. A tolerance of 1 absorbs rounding.
        assertEquals(x + 60 / page.pageScale, recordedText(0).getXPos(), 1f);
    }

    @Test
    public void pinchScalesAndTurnsTheText() {
        StickerItem sticker = first();
        select(sticker);
        PointF c = sticker.getMappedCenterPoint();
        float w = sticker.getCurrentWidth();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        long now = SystemClock.uptimeMillis();
        // The first finger lands 10 px left of center and the second 10 px right of it, so the
        // fingers start 20 px apart along x.
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, c.x - 10, c.y, 0));
        // The pointer index is packed above ACTION_POINTER_INDEX_SHIFT; here it is index 1, the
        // second finger.
        page.stickerView.dispatchTouchEvent(pointers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, c.x - 10, c.y, c.x + 10, c.y));
        // Twice the distance, turned a quarter.
        page.stickerView.dispatchTouchEvent(pointers(now, MotionEvent.ACTION_MOVE, props, c.x, c.y - 20, c.x, c.y + 20));
        // Pointer 1 lifts first, then pointer 0 ends the gesture with a single-pointer ACTION_UP.
        page.stickerView.dispatchTouchEvent(pointers(now, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, c.x, c.y - 20, c.x, c.y + 20));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, c.x, c.y - 20, 0));
        EditorTestSupport.idle();
        // The fingers go from 20 px along x to 40 px along y, from c.y - 20 to c.y + 20. So width
        // should reach 2w, and abs accepts either direction of turn.
        assertEquals(90f, Math.abs(sticker.getCurrentAngle()), 1f);
        assertEquals(2f * w, sticker.getCurrentWidth(), 2f);
        float[] v = page.writePageJson().getTextJson().get(0).getValues();
        // The saved matrix (page units) holds the turn.
        assertEquals(90f, Math.abs((float) Math.toDegrees(Math.atan2(v[3], v[0]))), 1f);
    }

    /**
     * Both pointers share one timestamp, pressure and size 1; the props array keeps ids 0 and 1
     * stable across the gesture.
     */
    private static MotionEvent pointers(long now, int action, MotionEvent.PointerProperties[] props, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        return MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void copyButtonDuplicatesTheSelectedText() {
        select(first());
        click(R.id.btnCopy);
        assertEquals(2, page.stickerView.getAllSticker().size());
        ArrayList<Text> saved = page.writePageJson().getTextJson();
        assertEquals(2, saved.size());
        assertEquals("Hello card", saved.get(1).getText());
        // Equal x positions would mean the copy landed exactly on the original.
        assertNotEquals(saved.get(0).getXPos(), saved.get(1).getXPos());
    }

    /** A graphic copied with the copy button lies on top: the page saves the two with their own layer indexes, 0 and 1. */
    @Test
    public void copyButtonPutsTheGraphicsCopyOnTop() throws Exception {
        click(R.id.btnGraphics);
        StickerSheetDialogFragment sheet = (StickerSheetDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(StickerSheetDialogFragment.class.getName());
        sheet.sheetCallback.onImagePicked(EditorTestSupport.bluePicture(editor, "graphic.png").getAbsolutePath());
        // The page then holds the card's text at index 0 and the graphic at index 1.
        waitForStickers(2);
        StickerItem graphic = page.stickerView.getAllSticker().get(1);
        select(graphic);
        click(R.id.btnCopy);
        EditorTestSupport.idle();
        // Texts are saved in textJson, so stickerJson holds only the graphic and its copy.
        ArrayList<StickerConfig> saved = page.writePageJson().getStickerJson();
        assertEquals(2, saved.size());
        // getStickerIndex returns an Integer, so the expected values are boxed for equals.
        assertEquals(Integer.valueOf(1), saved.get(0).getStickerIndex());
        assertEquals(Integer.valueOf(2), saved.get(1).getStickerIndex());
    }

    @Test
    public void lockButtonFixesEveryElement() {
        // Nothing is selected before the click.
        click(R.id.btnLock);
        assertTrue(first().isStickerLock());
        float x = page.writePageJson().getTextJson().get(0).getXPos();
        // The drag lands on the locked text, and its saved xPos must stay within 0.01 units.
        drag(first(), 60, 20);
        assertEquals(x, page.writePageJson().getTextJson().get(0).getXPos(), 0.01f);
        assertTrue(page.writePageJson().getTextJson().get(0).getStickerLock());
        // A second click toggles the lock off again.
        click(R.id.btnLock);
        assertFalse(first().isStickerLock());
    }

    @Test
    public void undoAndRedoStepThroughAMove() {
        float x = recordedText(0).getXPos();
        drag(first(), 60, 20);
        click(R.id.btnUndo);
        assertEquals(x, page.writePageJson().getTextJson().get(0).getXPos(), 0.5f);
        click(R.id.btnRedo);
        // Redo brings back the moved position, 60 px converted to page units as in
        // dragMovesTheText.
        assertEquals(x + 60 / page.pageScale, page.writePageJson().getTextJson().get(0).getXPos(), 1f);
    }

    /** Glide loads pictures off the main thread: the looper is idled until the page has this many stickers. */
    private void waitForStickers(int count) throws InterruptedException {
        // Gives up after 200 rounds of idle plus a 20 ms sleep, about 4 s. It does not assert, so
        // callers check the count themselves.
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().size() < count; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
    }

    /** A saved design with a graphic, whose picture lands after the page opens: a move, then undo to the start, keeps the graphic. */
    @Test
    public void undoToTheOpenedPageKeepsItsGraphic() throws Exception {
        // A second design is built and opened; the fields then point at its editor.
        CardItem card = EditorTestSupport.card(600, 400, "Hello card");
        StickerConfig graphic = new StickerConfig();
        graphic.setStickerImage(EditorTestSupport.bluePicture(editor, "opened-graphic.png").getAbsolutePath());
        graphic.setWidth(80f);
        graphic.setHeight(40f);
        // Android Matrix order with row-major values: scale 1, no turn, translated to (400, 250).
        graphic.setValues(new float[]{1, 0, 400, 0, 1, 250, 0, 0, 1});
        card.getJsonListObjArrayList().get(0).getStickerJson().add(graphic);
        editor = EditorTestSupport.openSavedDesign(EditorTestSupport.save(card));
        page = EditorTestSupport.page(editor);
        // The graphic decodes off the main thread, so the count reaches 2 only after idling.
        waitForStickers(2);
        drag(first(), 60, 20);
        // Undo as far as it goes: back to the page as it opened.
        click(R.id.btnUndo);
        // One undo reverses the drag; the second goes back to the opened state.
        click(R.id.btnUndo);
        // The graphic may be reloaded after the undo, so the wait runs again before counting.
        waitForStickers(2);
        assertEquals("the text and the graphic", 2, page.stickerView.getAllSticker().size());
    }

    @Test
    public void customCanvasSizeResizesThePage() {
        click(R.id.btnDynamicCanvas);
        EditText width = editor.findViewById(R.id.etWidth);
        EditText height = editor.findViewById(R.id.etHeight);
        // The width field is prefilled from the card's 600.
        assertEquals("600", width.getText().toString());
        width.setText("1000");
        height.setText("500");
        click(R.id.btnDymcDone);
        DesignItem saved = page.writePageJson();
        assertEquals(1000f, saved.getWidth(), 0f);
        assertEquals(500f, saved.getHeight(), 0f);
        // canvasWidth gets a 1-unit tolerance, while width and height must match exactly.
        assertEquals(1000f, saved.getCanvasWidth(), 1f);
    }

    @Test
    public void layerButtonShowsThePagesLayers() {
        click(R.id.btnLayer);
        assertTrue(editor.editorFragment.isPanelShown);
        // The card has one page, hence one item in pageItems.
        assertEquals(1, editor.editorFragment.pageItems.size());
        click(R.id.btnLayer);
        // The second click on the same button hides the panel.
        assertFalse(editor.editorFragment.isPanelShown);
    }
}
