/*
 * Before each test a two-page card (600 by 400, reading "Page one" and "Page two") is saved to a
 * fresh database and opened in the editor. The tests then turn pages with the editor's next and
 * previous buttons, or open the pages dialog, pick a page in it and tap add, delete or duplicate.
 * They check the pager's fragments, the editor's page list and the row stored in the database.
 * Under paused looper mode, posted work runs only when the test idles the main looper, so each
 * click is followed by an idle.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.infographicmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AddPageDialogFragment;
import unnamed.CardItem;
import unnamed.EditorTestSupport;
import unnamed.TextSticker;

/** The pages of a two-page card in the editor: next/previous, and add, delete, duplicate from the pages dialog. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorPagesTest {
    private EditorActivity editor;

    @Before
    public void open() throws Exception {
        EditorTestSupport.freshDatabase();
        CardItem card = EditorTestSupport.card(600, 400, "Page one");
        // The second card's only page is appended to the first card's page list, so one saved card
        // holds two pages of the same size.
        card.getJsonListObjArrayList().add(EditorTestSupport.card(600, 400, "Page two").getJsonListObjArrayList().get(0));
        editor = EditorTestSupport.openSavedDesign(EditorTestSupport.save(card));
    }

    /**
     * Reads the first sticker on the page on show, so the page must have at least one sticker; a
     * blank added page would fail here.
     */
    private String currentWords() {
        return ((TextSticker) EditorTestSupport.page(editor).stickerView.getAllSticker().get(0)).getText();
    }

    /**
     * Counts the pager adapter's fragments, one for each page.
     */
    private int pages() {
        return editor.editorFragment.pageAdapter.fragments.size();
    }

    private AddPageDialogFragment pagesDialog() {
        // The dialog is looked up by its class-name tag, which it must be shown under for the
        // lookup to work.
        EditorTestSupport.click(editor, R.id.btnAddPage);
        AddPageDialogFragment dialog = (AddPageDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(AddPageDialogFragment.class.getName());
        assertNotNull("the pages dialog opens", dialog);
        return dialog;
    }

    private static void tap(AddPageDialogFragment dialog, int id) {
        EditorTestSupport.idle();
        // Runs the main looper 600 ms further, so work posted with a delay up to that long has run
        // before the button is clicked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        dialog.getView().findViewById(id).performClick();
        EditorTestSupport.idle();
    }

    @Test
    public void nextAndPreviousTurnThePage() {
        assertEquals("Page one", currentWords());
        EditorTestSupport.click(editor, R.id.btnPageNext);
        assertEquals(1, editor.editorFragment.designPager.getCurrentItem());
        assertEquals("Page two", currentWords());
        EditorTestSupport.click(editor, R.id.btnPagePrevious);
        assertEquals(0, editor.editorFragment.designPager.getCurrentItem());
        assertEquals("Page one", currentWords());
    }

    @Test
    public void addPageAddsABlankPageOfTheSameSize() {
        AddPageDialogFragment dialog = pagesDialog();
        // The dialog's own add button, found in the dialog's view, shares its id with the editor's
        // button that opened it.
        tap(dialog, R.id.btnAddPage);
        assertEquals(3, pages());
        assertEquals(3, editor.editorFragment.dataHolder.getJsonListObjArrayList().size());
        // The new page goes right after the page on show (the first).
        assertEquals(600f, editor.editorFragment.pageList.get(1).getWidth(), 0f);
        assertEquals(0, editor.editorFragment.pageList.get(1).getTextJson().size());
        assertEquals("Page two", editor.editorFragment.pageList.get(2).getTextJson().get(0).getText());
        // The card is saved as the pager moves to the new page.
        assertEquals(3, EditorTestSupport.read(editor.editorFragment.reEditId).getJsonListObjArrayList().size());
    }

    @Test
    public void deletePageRemovesTheChosenPage() {
        AddPageDialogFragment dialog = pagesDialog();
        // Choosing index 1 first makes the delete act on "Page two", so one page should remain,
        // reading "Page one".
        dialog.onItemClick(1, dialog.pageList.get(1));
        tap(dialog, R.id.btnPageDelete);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("deleting asks first", confirm);
        // Nothing is removed until the confirm dialog's yes button is clicked.
        confirm.findViewById(R.id.txtViewRE_Yes).performClick();
        EditorTestSupport.idle();
        assertEquals(1, pages());
        assertEquals("Page one", currentWords());
    }

    @Test
    public void duplicatePageCopiesTheChosenPage() {
        AddPageDialogFragment dialog = pagesDialog();
        // Index 0 is chosen, so the copy of "Page one" should land at index 1, just after it.
        dialog.onItemClick(0, dialog.pageList.get(0));
        tap(dialog, R.id.btnDuplicatePage);
        assertEquals(3, pages());
        assertEquals("Page one", editor.editorFragment.pageList.get(1).getTextJson().get(0).getText());
    }

    @Test
    public void textAddedOnTheDuplicateLeavesTheChosenPageAsItWas() {
        AddPageDialogFragment dialog = pagesDialog();
        dialog.onItemClick(0, dialog.pageList.get(0));
        tap(dialog, R.id.btnDuplicatePage);
        // The copy is on show: a text goes on it, as the text sheet hands one over.
        unnamed.Text added = new unnamed.Text();
        added.setText("Added");
        added.setColor("#000000");
        added.setSize(30);
        EditorTestSupport.page(editor).applyText(added);
        CardItem saved = EditorTestSupport.saveDraft(editor);
        // The original keeps its one text while the copy has two, its own plus "Added", so the two
        // pages must not share one text list.
        assertEquals(1, saved.getJsonListObjArrayList().get(0).getTextJson().size());
        assertEquals(2, saved.getJsonListObjArrayList().get(1).getTextJson().size());
    }
}
