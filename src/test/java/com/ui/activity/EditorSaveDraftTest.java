/*
 * A blank 800 by 600 card gets one text on its page before the back press. The dialog that back
 * opens is answered with its positive button. The stored row is then read back by the editor's id
 * to check the page, its size and its text.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CardItem;
import unnamed.EditorTestSupport;
import unnamed.StickerEditor;
import unnamed.Text;

/** Leaving the editor: back asks first; "Save as Draft" writes the card to the designs database and closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorSaveDraftTest {
    @Before
    public void database() throws Exception {
        EditorTestSupport.freshDatabase();
    }

    @Test
    public void backAsksAndSaveAsDraftStoresTheCard() {
        EditorActivity editor = EditorTestSupport.openBlankCard(800, 600);
        // The id is read before leaving, because the activity is finishing once the dialog is
        // answered.
        int id = editor.editorFragment.reEditId;
        StickerEditor page = EditorTestSupport.page(editor);
        Text text = new Text();
        text.setText("Draft words");
        text.setColor("#112233");
        text.setSize(30);
        // The text is handed to the page as the text sheet would hand it over.
        page.applyText(text);

        editor.onBackPressed();
        EditorTestSupport.idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("back asks before leaving", dialog);
        assertTrue(dialog.isShowing());
        // Clicking the positive button saves the card as a draft and finishes the editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorTestSupport.idle();

        assertTrue(editor.isFinishing());
        CardItem saved = EditorTestSupport.read(id);
        assertEquals(1, saved.getIsOffline());
        assertEquals(1, saved.getJsonListObjArrayList().size());
        assertEquals("Draft words", saved.getJsonListObjArrayList().get(0).getTextJson().get(0).getText());
        // The page keeps the 800 width the blank card was opened with.
        assertEquals(800f, saved.getJsonListObjArrayList().get(0).getWidth(), 0f);
    }
}
