/*
 * Before each test, a card with one text, "Hello card", is saved and reopened, so every test
 * starts with exactly one sticker on the page. The layer test edits the text's name row and checks
 * the panel stays open after Done. The delete test taps the text to select it, then taps its first
 * mapped corner, and checks the page, its JSON and the last undo entry. The zoom test sends touch
 * events to the zoom buttons and compares the zoom layout's values.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.infographicmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.DesignItem;
import unnamed.EditorTestSupport;
import unnamed.StickerEditor;

/** The editor's layers panel and the page's element tools, read back from the page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorLayersTest {
    private EditorActivity editor;
    private StickerEditor page;

    @Before
    public void open() throws Exception {
        EditorTestSupport.freshDatabase();
        // save returns the database id, and openSavedDesign opens the editor on that stored card.
        int id = EditorTestSupport.save(EditorTestSupport.card(600, 400, "Hello card"));
        editor = EditorTestSupport.openSavedDesign(id);
        page = EditorTestSupport.page(editor);
        assertEquals(1, page.stickerView.getAllSticker().size());
    }

    @Test
    public void layerNameDoneLeavesThePanelOpen() {
        EditorTestSupport.click(editor, R.id.btnLayer);
        RecyclerView list = editor.findViewById(R.id.layerListView);
        // A raw 1000 used as a measure spec means UNSPECIFIED mode with size 1000; the layout call
        // then fixes 1000x1000 bounds, so that row 0 exists.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        EditText name = list.getChildAt(0).findViewById(R.id.editLayerName);
        assertEquals("Hello card", name.getText().toString());
        // The Done action of the name field must not close the layers panel.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        EditorTestSupport.idle();
        assertTrue(editor.editorFragment.isPanelShown);
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events go straight to the sticker view with the same time, so only its own handling
        // of the tap is tested.
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        EditorTestSupport.idle();
    }

    @Test
    public void removeIconDeletesTheSelectedText() {
        android.graphics.PointF c = page.stickerView.getAllSticker().get(0).getMappedCenterPoint();
        tap(c.x, c.y);
        // After the first tap the text is selected, and its first bound point (indices 0 and 1) is
        // where the remove icon is hit.
        float[] corner = page.stickerView.getCurrentSticker().getMappedBoundPoints();
        tap(corner[0], corner[1]);
        assertEquals(0, page.stickerView.getAllSticker().size());
        assertEquals(0, page.writePageJson().getTextJson().size());
        // The delete is recorded, so undo can bring the text back.
        assertEquals(0, new Gson().fromJson(page.undoHistory.get(page.undoHistory.size() - 1), DesignItem.class).getTextJson().size());
    }

    @Test
    public void zoomButtonsZoomThePage() {
        float start = page.zoomLayout.getCurrentZoom();
        android.view.View zoomIn = editor.findViewById(R.id.btnCanvasZoomIn);
        long now = SystemClock.uptimeMillis();
        // Down and up are sent as separate events with an idle after each, so the button reacts to
        // the press and to the release in turn; the zoom must then rise, and fall after zoom out.
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        EditorTestSupport.idle();
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        EditorTestSupport.idle();
        float zoomed = page.zoomLayout.getCurrentZoom();
        assertTrue(zoomed > start);
        android.view.View zoomOut = editor.findViewById(R.id.btnCanvasZoomOut);
        zoomOut.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        EditorTestSupport.idle();
        zoomOut.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        EditorTestSupport.idle();
        assertTrue(page.zoomLayout.getCurrentZoom() < zoomed);
    }
}
