package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.infographicmaker.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditorActivity;
import com.ui.activity.ShareImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * A two-page saved design with a linked text exported as PDF from the editor by a paying user:
 * Save, "No" to the link notice, the export sheet (PDF is chosen for a card with links), Save; the
 * pages drawn into a PdfDocument (PdfPageTask), PdfExportTask writing it under the app's folder and
 * adding the link annotation, the linked copy saved to Documents/&lt;app folder&gt; (MediaStore), and
 * the share screen opened with the PDF.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowPdfDocument.class)
public class PdfExportTaskTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        prefs.edit().clear().commit();
        // The user has paid (a test alone sets it): PDF export is a premium format.
        prefs.edit().putBoolean("is_purchased_ad_free", true).commit();
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        EditorTestSupport.freshDatabase();
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        GalleryProvider.addPrimaryVolume(app);
    }

    @Test
    public void pagesAreWrittenWithTheirLinksAndShared() throws Exception {
        CardItem card = EditorTestSupport.card(600, 400, "Visit us");
        Text text = card.getJsonListObjArrayList().get(0).getTextJson().get(0);
        text.setLinkAdded(true);
        text.setLinkJson(new Gson().fromJson("{\"link_prefix\":\"https://\",\"link_value\":\"example.com\",\"width\":300,\"height\":60,\"angle\":0,\"xPos\":300,\"yPos\":200}", StickerLinkJson.class));
        card.getJsonListObjArrayList().add(EditorTestSupport.card(600, 400, "Second page").getJsonListObjArrayList().get(0));
        int id = EditorTestSupport.save(card);
        EditorActivity editor = EditorTestSupport.openSavedDesign(id);
        EditorFragment host = editor.editorFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.getView().findViewById(R.id.btnSave).performClick();
        EditorTestSupport.idle();
        // The notice about links in PDFs: "No" goes on with the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_No).performClick();
        EditorTestSupport.idle();
        // A card with links is exported as PDF, HD.
        assertEquals(3, host.exportFormat);
        host.promptHelper.findViewById(R.id.btnSave).performClick();
        Intent share = null;
        for (int i = 0; i < 400 && share == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(share);

        // The rendered PdfDocument under the app's folder: two pages, no links yet.
        File[] appPdfs = new File(new FileManager(app).getRootPath(), BusinessCardApplication.ROOT_FOLDER).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, appPdfs.length);
        assertTrue(appPdfs[0].getName().startsWith(BusinessCardApplication.PREFIX_SAVED_IMG));
        try (PDDocument rendered = PDDocument.load(appPdfs[0])) {
            assertEquals(2, rendered.getNumberOfPages());
        }
        // The linked copy in Documents/<app folder>, with the text's link on page one only.
        ContentValues item = GalleryProvider.items.get(0);
        assertEquals("application/pdf", item.getAsString("mime_type"));
        assertEquals("Documents/" + BusinessCardApplication.ROOT_FOLDER, item.getAsString("relative_path"));
        try (PDDocument shared = PDDocument.load(GalleryProvider.files.get(0))) {
            assertEquals(2, shared.getNumberOfPages());
            List<PDAnnotation> onOne = shared.getPage(0).getAnnotations();
            assertEquals(1, onOne.size());
            assertEquals("https://example.com", ((PDActionURI) ((PDAnnotationLink) onOne.get(0)).getAction()).getURI());
            PDRectangle box = shared.getPage(0).getCropBox();
            PDRectangle link = onOne.get(0).getRectangle();
            assertTrue(link.getLowerLeftX() >= 0 && link.getUpperRightX() <= box.getWidth() + 1);
            assertEquals(0, shared.getPage(1).getAnnotations().size());
            // Its document details: the app as title and author, the file's name as subject, dates.
            PDDocumentInformation info = shared.getDocumentInformation();
            assertEquals(app.getString(R.string.app_name), info.getTitle());
            assertEquals(app.getString(R.string.app_name), info.getAuthor());
            assertEquals(appPdfs[0].getName().replace(".pdf", ""), info.getSubject());
            assertNotNull(info.getCreationDate());
            assertNotNull(info.getModificationDate());
        }
        // The share screen gets the PDF, its size and type; the card is stored as a PDF export.
        assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("content://media/external_primary/file/1", share.getStringExtra("pdf_file_path"));
        assertEquals("PDF", share.getStringExtra("file_type"));
        assertEquals(GalleryProvider.files.get(0).length(), share.getLongExtra("file_size", 0));
        assertEquals(id, share.getIntExtra("re_edit_id", -1));
        assertEquals(1, EditorTestSupport.read(id).getExportType());
        ShareImgActivity shareScreen = Robolectric.buildActivity(ShareImgActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ui.activity.HomeScreenTest.saveScreen(shareScreen.getWindow().getDecorView(), "pdf-export-share");
    }
}
