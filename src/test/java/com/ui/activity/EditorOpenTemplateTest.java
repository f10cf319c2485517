package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.URI;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.ApiServerProcess;
import unnamed.CardItem;
import unnamed.EditorTestSupport;
import unnamed.TextSticker;

/** A template picked on the home screen opens in the editor and is stored as a design. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorOpenTemplateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    @Before
    public void database() throws Exception {
        EditorTestSupport.freshDatabase();
    }

    /** Template 104 picked on the home screen: EditActivity fetches it, downloads its images, stores it, opens the editor. */
    @Test
    public void templateOpensInEditorWithItsText() {
        HomeScreenTest.startHome();
        HomeScreenTest.clickTemplate(HomeScreenTest.shownPage(HomeScreenTest.controller.get()), 104);
        Intent open = HomeScreenTest.nextStarted();
        HomeScreenTest.drainStarted();
        assertEquals(EditActivity.class.getName(), open.getComponent().getClassName());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            HomeScreenTest.idle(100);
            next = shadowOf(edit).getNextStartedActivity();
        }
        assertNotNull("EditActivity starts the editor", next);
        EditorActivity editor = EditorTestSupport.startEditor(next);
        TextSticker text = (TextSticker) EditorTestSupport.page(editor).stickerView.getAllSticker().get(0);
        assertEquals("Step one", text.getText());
        CardItem stored = EditorTestSupport.read(edit.reEditId);
        assertNotNull("the design row", stored);
        assertEquals(104, (int) stored.getJsonListObjArrayList().get(0).getJsonId());
        // The background was downloaded and the page points at the local file.
        assertTrue(new File(URI.create(stored.getJsonListObjArrayList().get(0).getBackgroundJson().getBackgroundImage())).exists());
    }

    /** Template 108 (Marketing), a colour and an SVG icon but no picture or sample image, opens in the editor with its icon. */
    @Test
    public void templateWithOnlyAnSvgIconOpensInEditor() {
        NEWBusinessCardMainActivity home = HomeScreenTest.startHome();
        HomeScreenTest.clickRow((RecyclerView) home.featuredFragment.binding.recyclerView, 1);
        for (int i = 0; i < 100 && HomeScreenTest.shownPage(home).catalogId != 12; i++) {
            HomeScreenTest.idle(100);
        }
        EditorActivity editor = HomeScreenTest.openTemplate(108);
        assertEquals(1, EditorTestSupport.page(editor).stickerView.getStickerCount());
    }
}
