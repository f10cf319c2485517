/*
 * Each test opens a blank or saved card, does one editor job through its real screens, then saves
 * the draft through EditorTestSupport and reads the result back from the database. The icon picker
 * and the drawing screen run as separate Robolectric activities, built from the intent the editor
 * started. Stickers arrive asynchronously, so waitForStickers polls until the expected count is
 * reached. The page and layer reorders call the drag helpers' callbacks directly, with onMove and
 * then onItemReleased. The autosave test adds a text, undoes it, adds a page, and reads the card
 * by its re-edit id.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.infographicmaker.R;
import com.talrono.obdrawing.ui.activity.ObDrawingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AddPageDialogFragment;
import unnamed.CardItem;
import unnamed.DesignItem;
import unnamed.DrawableSticker;
import unnamed.DrawingFragment;
import unnamed.DrawingView;
import unnamed.EditorTestSupport;
import unnamed.FontBottomSheetFragment;
import unnamed.MyArtImageFragment;
import unnamed.StickerEditor;

/** More jobs of the editor: icon, my art, drawing, page and layer order, autosave after undo; read back from the designs database. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorMoreJobsTest {
    /**
     * Set by openBlankCard or by each test itself before use.
     */
    private EditorActivity editor;
    private StickerEditor page;

    @Before
    public void database() throws Exception {
        EditorTestSupport.freshDatabase();
    }

    private void openBlankCard() {
        editor = EditorTestSupport.openBlankCard(600, 400);
        page = EditorTestSupport.page(editor);
    }

    /** Glide and the save tasks work off the main thread: the looper is idled until the page has the stickers. */
    private void waitForStickers(int count) throws InterruptedException {
        // Up to 300 rounds of idling plus 20 ms; the count must then match exactly, so an extra
        // sticker fails the test as well.
        for (int i = 0; i < 300 && page.stickerView.getAllSticker().size() < count; i++) {
            EditorTestSupport.idle();
            Thread.sleep(20);
        }
        assertEquals(count, page.stickerView.getAllSticker().size());
    }

    /** Back, then "Save as Draft": the first page of the card as the database then holds it. */
    private DesignItem saveDraft() {
        // Index 0 is the first page; an empty page list would throw here.
        return saveDraftPages().get(0);
    }

    /** Back, then "Save as Draft": the pages of the card as the database then holds it. */
    private java.util.ArrayList<DesignItem> saveDraftPages() {
        return EditorTestSupport.saveDraft(editor).getJsonListObjArrayList();
    }

    private static boolean isFile(String path) {
        return path != null && new File(path.replace("file://", "")).length() > 0;
    }

    @Test
    public void iconFromTheIconPickerGoesOnThePageAndIsSaved() throws Exception {
        openBlankCard();
        EditorTestSupport.click(editor, R.id.btnAddIcon);
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the icon picker opens", started);
        assertEquals(ObIconsPickerIconsActivity.class.getName(), started.getComponent().getClassName());
        // The picker is built from the captured intent and laid out so its first icon row exists;
        // clicking it must add one DrawableSticker to the page.
        ObIconsPickerIconsActivity picker = Robolectric.buildActivity(ObIconsPickerIconsActivity.class, started).setup().get();
        EditorTestSupport.idle();
        picker.iconListView.measure(1080, 1920);
        picker.iconListView.layout(0, 0, 1080, 1920);
        picker.iconListView.getChildAt(0).performClick();
        waitForStickers(1);
        assertEquals(DrawableSticker.class, page.stickerView.getAllSticker().get(0).getClass());
        DesignItem saved = saveDraft();
        assertEquals(1, saved.getStickerJson().size());
        assertTrue("the icon is kept as a file", isFile(saved.getStickerJson().get(0).getStickerImage()));
    }

    @Test
    public void myArtFromTheSheetGoesOnThePageAndIsSaved() throws Exception {
        openBlankCard();
        // The test writes a 40x40 red PNG into my_art under the cache folder before opening the
        // sheet, and then clicks the list's second child.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my_art");
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "art.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorTestSupport.click(editor, R.id.btnMyArt);
        FontBottomSheetFragment sheet = (FontBottomSheetFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(FontBottomSheetFragment.class.getName());
        assertNotNull("the my art sheet opens", sheet);
        MyArtImageFragment myArt = (MyArtImageFragment) sheet.getChildFragmentManager()
                .findFragmentByTag(MyArtImageFragment.class.getName());
        EditorTestSupport.idle();
        myArt.recyclerView.measure(1080, 1920);
        myArt.recyclerView.layout(0, 0, 1080, 1920);
        myArt.recyclerView.getChildAt(1).performClick();
        waitForStickers(1);
        DesignItem saved = saveDraft();
        assertEquals(1, saved.getStickerJson().size());
        String path = saved.getStickerJson().get(0).getStickerImage();
        // The path is the failure message; it must end with art.png and point to a real file.
        assertTrue(path, path.endsWith("art.png") && isFile(path));
    }

    /**
     * A drag of ten move steps, 10 ms apart, ending in an up at 120 ms. For example, 20,20 to
     * 120,80 moves first to 30,26 and last to 120,80.
     */
    private static void stroke(android.view.View view, float x1, float y1, float x2, float y2) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 10, android.view.MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 120, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
        EditorTestSupport.idle();
    }

    @Test
    public void drawingGoesOnThePageAndIsSaved() throws Exception {
        openBlankCard();
        EditorTestSupport.click(editor, R.id.btnAddDrawing);
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the drawing screen opens", started);
        assertEquals(ObDrawingActivity.class.getName(), started.getComponent().getClassName());
        ObDrawingActivity drawing = Robolectric.buildActivity(ObDrawingActivity.class, started).setup().get();
        EditorTestSupport.idle();
        DrawingFragment tools = drawing.drawingFragment;
        DrawingView view = tools.drawingView;
        assertNotNull("the drawing view is on the screen", view);
        // Brush, then reset (asks first): the drawing is empty again.
        stroke(view, 20, 20, 120, 80);
        assertEquals(1, view.getPathDrawingDataList().size());
        // Reset asks first; clicking the dialog's positive button must empty the path list from 1
        // to 0.
        drawing.findViewById(R.id.btnReset).performClick();
        EditorTestSupport.idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorTestSupport.idle();
        assertEquals(0, view.getPathDrawingDataList().size());
        // A straight line, a brush stroke, and the eraser over part of it.
        drawing.findViewById(R.id.btnStraightLine).performClick();
        assertTrue(view.straightLineOn);
        stroke(view, 10, 100, 150, 100);
        drawing.findViewById(R.id.btnStraightLine).performClick();
        stroke(view, 30, 30, 130, 90);
        // Selecting tab 4 must turn the eraser on before the last stroke.
        tools.tabLayout.getTabAt(4).select();
        EditorTestSupport.idle();
        assertTrue(view.eraserOn);
        stroke(view, 30, 30, 60, 50);
        // Save finishes the drawing activity and must leave exactly one sticker on the editor's
        // page, kept as a file in the draft.
        drawing.findViewById(R.id.btnSave).performClick();
        waitForStickers(1);
        assertTrue(drawing.isFinishing());
        DesignItem saved = saveDraft();
        assertEquals(1, saved.getStickerJson().size());
        assertTrue("the drawing is kept as a file", isFile(saved.getStickerJson().get(0).getStickerImage()));
    }

    @Test
    public void pagesDraggedInThePagesDialogChangeOrderAndAreSaved() {
        CardItem card = EditorTestSupport.card(600, 400, "Page one");
        // The second page is taken from another card's first page and appended, giving "Page one"
        // then "Page two".
        card.getJsonListObjArrayList().add(EditorTestSupport.card(600, 400, "Page two").getJsonListObjArrayList().get(0));
        editor = EditorTestSupport.openSavedDesign(EditorTestSupport.save(card));
        EditorTestSupport.click(editor, R.id.btnAddPage);
        AddPageDialogFragment dialog = (AddPageDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(AddPageDialogFragment.class.getName());
        assertNotNull("the pages dialog opens", dialog);
        dialog.recyclerPages.measure(1000, 2000);
        dialog.recyclerPages.layout(0, 0, 1000, 2000);
        // The first page is dragged onto the second, then let go.
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = dialog.recyclerPages.findViewHolderForAdapterPosition(0);
        // onMove swaps the first page onto the second, and onItemReleased applies it. The page
        // list must then start with "Page two", while the shown page's sticker still reads "Page
        // one".
        dialog.pageDragHelper.callbackWrapper.onMove(first, dialog.recyclerPages.findViewHolderForAdapterPosition(1));
        dialog.pageDragHelper.callbackWrapper.onItemReleased(dialog.recyclerPages, first);
        EditorTestSupport.idle();
        assertEquals("Page two", editor.editorFragment.pageList.get(0).getTextJson().get(0).getText());
        assertEquals("Page one", ((unnamed.TextSticker) EditorTestSupport.page(editor).stickerView.getAllSticker().get(0)).getText());
        java.util.ArrayList<DesignItem> saved = saveDraftPages();
        assertEquals(2, saved.size());
        assertEquals("Page two", saved.get(0).getTextJson().get(0).getText());
        assertEquals("Page one", saved.get(1).getTextJson().get(0).getText());
    }

    @Test
    public void layerDraggedInTheLayersPanelChangesOrderAndIsSaved() {
        CardItem card = EditorTestSupport.card(600, 400, "First");
        // A second text, red, size 40, at 200,200, is added after "First", so the text order is
        // First, Second.
        unnamed.Text second = new unnamed.Text();
        second.setText("Second");
        second.setColor("#FF0000");
        second.setSize(40);
        second.setXPos(200);
        second.setYPos(200);
        card.getJsonListObjArrayList().get(0).getTextJson().add(second);
        editor = EditorTestSupport.openSavedDesign(EditorTestSupport.save(card));
        page = EditorTestSupport.page(editor);
        EditorTestSupport.click(editor, R.id.btnLayer);
        androidx.recyclerview.widget.RecyclerView list = editor.findViewById(R.id.layerListView);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // The list runs top layer first: "Second" is dragged below "First", then let go.
        androidx.recyclerview.widget.RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
        assertEquals("Second", ((android.widget.EditText) top.itemView.findViewById(R.id.editLayerName)).getText().toString());
        // The layers list shows the top layer first, so "Second" is row 0. Dragging it below
        // "First" makes the sticker order Second, First, and the saved text order matches.
        editor.editorFragment.backgroundHolder.callbackWrapper.onMove(top, list.findViewHolderForAdapterPosition(1));
        editor.editorFragment.backgroundHolder.callbackWrapper.onItemReleased(list, top);
        EditorTestSupport.idle();
        assertEquals("Second", ((unnamed.TextSticker) page.stickerView.getAllSticker().get(0)).getText());
        DesignItem saved = saveDraft();
        assertEquals("Second", saved.getTextJson().get(0).getText());
        assertEquals("First", saved.getTextJson().get(1).getText());
    }

    @Test
    public void autosaveAfterUndoSavesTheUndoneState() {
        editor = EditorTestSupport.openSavedDesign(EditorTestSupport.save(EditorTestSupport.card(600, 400, "Hello")));
        page = EditorTestSupport.page(editor);
        unnamed.Text added = new unnamed.Text();
        added.setText("Added");
        added.setColor("#000000");
        added.setSize(30);
        // applyText adds a second sticker, and the undo must bring the page back to one sticker.
        page.applyText(added);
        EditorTestSupport.click(editor, R.id.btnUndo);
        assertEquals(1, EditorTestSupport.page(editor).stickerView.getAllSticker().size());
        // A page is added from the pages dialog: the card is saved as the pager moves to it.
        EditorTestSupport.click(editor, R.id.btnAddPage);
        AddPageDialogFragment dialog = (AddPageDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(AddPageDialogFragment.class.getName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        dialog.getView().findViewById(R.id.btnAddPage).performClick();
        EditorTestSupport.idle();
        // The card is read by the editor's re-edit id. It must have two pages, and the first page
        // must hold only "Hello", which shows the autosave kept the undone state.
        CardItem saved = EditorTestSupport.read(editor.editorFragment.reEditId);
        assertEquals(2, saved.getJsonListObjArrayList().size());
        assertEquals(1, saved.getJsonListObjArrayList().get(0).getTextJson().size());
        assertEquals("Hello", saved.getJsonListObjArrayList().get(0).getTextJson().get(0).getText());
    }
}
