/*
 * Adds a text effect through the editor's Add Text sheet, calling the sheet's steps directly
 * instead of tapping through its lists, against a local API server started once for the class. One
 * test checks that the effect's texture is downloaded into the sheet's texture folder, kept there,
 * and given to the text placed on a blank page. The other points font downloads at an unreachable
 * address, closes the sheet while the font loads, and checks that the download queue empties while
 * the editor stays open with no text added. Each test starts from a fresh database and one
 * preferences store shared by the app state and analytics singletons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.ui.activity.EditorActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;

/**
 * Add text with a text effect, as the editor's Add Text button does: the sheet downloads the
 * effect's texture from the server and the text lands on the page with that texture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TextEffectSheetTest {
    @BeforeClass
    public static void server() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    @Before
    public void database() throws Exception {
        EditorTestSupport.freshDatabase();
        // The application's preferences, named after its package, are handed to AppStateManager's
        // pending list (as host and as an open editor) and to AnalyticsTracker, so the code the
        // sheet runs reads and writes one store that exists in this test.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        AnalyticsTracker.getInstance().preferences = prefs;
    }

    /** The editor's Add Text sheet, shown as the Add Text button shows it. */
    private static AddTextBottomSheetFragment showSheet(EditorActivity editor) {
        AddTextBottomSheetFragment sheet = new AddTextBottomSheetFragment();
        // The sheet's listener carries the editor's fragment, which is how the added text reaches
        // the page.
        sheet.listener = new TaggedPair(26, editor.editorFragment, sheet);
        sheet.show(editor.getSupportFragmentManager(), AddTextBottomSheetFragment.class.getName());
        EditorTestSupport.idle();
        return sheet;
    }

    @Test
    public void downloadedTextureStaysAndReachesTheText() throws Exception {
        EditorActivity editor = EditorTestSupport.openBlankCard(600, 400);
        AddTextBottomSheetFragment sheet = showSheet(editor);
        // The effect's files are fetched under the template's resource address.
        ApiConstants.resourceBaseUrl = "http://127.0.0.1:" + ApiServerProcess.port() + "/resource/";

        DesignItem effect = new DesignItem();
        Text text = new Text();
        text.setText("Effect");
        text.setColor("#000000");
        text.setSize(40);
        text.setTextureImage("gold_texture.png");
        ArrayList<Text> texts = new ArrayList<>();
        texts.add(text);
        effect.setTextJson(texts);
        sheet.textData = effect;
        // The texture is deleted first, so finding it afterwards proves this run downloaded it.
        File texture = new File(sheet.textureFolder, "gold_texture.png");
        texture.delete();

        // handleSuccess is invoked as if the effect data had just arrived; it fetches the texture
        // and adds the text without any tap on the sheet.
        AddTextBottomSheetFragment.handleSuccess(sheet);
        StickerEditor page = EditorTestSupport.page(editor);
        // Up to 200 rounds of 20 ms real sleep plus idling wait for the sticker to appear, since
        // the download runs off the main thread.
        for (int i = 0; i < 200 && page.stickerView.getAllSticker().isEmpty(); i++) {
            Thread.sleep(20);
            EditorTestSupport.idle();
        }
        assertTrue("the downloaded texture is kept", texture.isFile() && texture.length() > 0);
        assertEquals(1, page.stickerView.getAllSticker().size());
        Text onPage = page.stickerView.extractText((TextSticker) page.stickerView.getAllSticker().get(0));
        assertNotNull(onPage.getTextureImage());
        // The text's texture is a URI; parsing it and comparing absolute paths shows the text
        // points at the kept file, not at the server address.
        assertEquals(texture.getAbsolutePath(), new File(Uri.parse(onPage.getTextureImage()).getPath()).getAbsolutePath());
    }

    @Test
    public void fontFailureAfterTheSheetClosedKeepsTheEditorRunning() throws Exception {
        EditorActivity editor = EditorTestSupport.openBlankCard(600, 400);
        AddTextBottomSheetFragment sheet = showSheet(editor);
        // The effect's font is not on this machine and its address can't be reached.
        String fontBaseUrl = ApiConstants.fontBaseUrl;
        // Port 1 on the local host takes no connection, so the font download fails; the old
        // address is put back in finally so later tests keep it.
        ApiConstants.fontBaseUrl = "http://127.0.0.1:1/fonts/";
        DesignItem effect = new DesignItem();
        Text text = new Text();
        text.setText("Effect");
        text.setFontName("fonts/Unreachable.ttf");
        ArrayList<Text> texts = new ArrayList<>();
        texts.add(text);
        effect.setTextJson(texts);
        sheet.textData = effect;

        try {
            AddTextBottomSheetFragment.prepareFonts(sheet);
            // The sheet closes while the font is still loading.
            sheet.dismissNow();
            // The queue empties once the failed download has been reported; up to 200 rounds of 20
            // ms wait for it.
            for (int i = 0; i < 200 && !AppConfig.getInstance().downloadQueue.isEmpty(); i++) {
                Thread.sleep(20);
                EditorTestSupport.idle();
            }
        } finally {
            ApiConstants.fontBaseUrl = fontBaseUrl;
        }
        assertTrue("the failed download was reported", AppConfig.getInstance().downloadQueue.isEmpty());
        // Nothing is added to the page, and the editor must not be finishing after the late
        // failure.
        assertTrue(!editor.isFinishing() && EditorTestSupport.page(editor).stickerView.getAllSticker().isEmpty());
    }
}
