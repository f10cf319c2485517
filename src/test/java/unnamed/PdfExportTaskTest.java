package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.ui.BusinessCardApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A two-page card exported as PDF the way the editor finishes it: PdfExportTask mode 0 writes the
 * rendered PdfDocument under the app's folder and adds a link annotation for each linked text or
 * sticker, then the first page saves that PDF to Documents/&lt;app folder&gt; (MediaStore) and the host
 * shares it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfExportTaskTest {

    private static StickerLinkJson link(String value, float x, float y) {
        return new Gson().fromJson("{\"link_prefix\":\"https://\",\"link_value\":\"" + value + "\",\"width\":300,\"height\":60,\"angle\":0,\"xPos\":" + x + ",\"yPos\":" + y + "}", StickerLinkJson.class);
    }

    /** The rendered card pages as the PdfDocument writes them. */
    static final class RenderedPages extends PdfDocument {
        final int pages;

        RenderedPages(int pages) {
            this.pages = pages;
        }

        @Override
        public void writeTo(java.io.OutputStream out) throws java.io.IOException {
            try (PDDocument pdf = new PDDocument()) {
                for (int i = 0; i < pages; i++) {
                    pdf.addPage(new com.tom_roush.pdfbox.pdmodel.PDPage(new PDRectangle(252, 144)));
                }
                pdf.save(out);
            }
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void pagesAreWrittenWithTheirLinks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The folder names as BusinessCardApplication.onCreate sets them.
        BusinessCardApplication.ROOT_FOLDER = "BusinessCardMaker";
        BusinessCardApplication.PREFIX_SAVED_IMG = "BusinessCardMaker_";
        BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK = "TempWatermark" + File.separator;
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        GalleryProvider.addPrimaryVolume(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditorFragment host = new EditorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "editor").commitNow();
        host.exportType = 1;
        host.pageAdapter = new PageAdapter(activity.getSupportFragmentManager(), activity.getLifecycle());

        // Page one: a text linked to example.com; page two: a sticker linked to a plain URL.
        DesignItem one = new DesignItem();
        Text text = new Text();
        text.setText("Visit us");
        text.setLinkAdded(true);
        text.setLinkJson(link("example.com", 525, 300));
        ArrayList<Text> texts = new ArrayList<>();
        texts.add(text);
        one.setTextJson(texts);
        DesignItem two = new DesignItem();
        StickerConfig sticker = new StickerConfig();
        sticker.setLinkAdded(true);
        sticker.setLinkJson(link("http://shop.example.org", 0, 600));
        sticker.setWidth(200f);
        sticker.setHeight(100f);
        ArrayList<StickerConfig> stickers = new ArrayList<>();
        stickers.add(sticker);
        two.setStickerJson(stickers);
        host.templateList.add(one);
        host.templateList.add(two);

        Bitmap card = Bitmap.createBitmap(1050, 600, Bitmap.Config.ARGB_8888);
        card.eraseColor(0xFF2E7D32);
        StickerEditor first = null;
        // Android's PdfDocument has no native side under Robolectric: this one writes the two
        // rendered pages (252 x 144 points each, as the page task draws a 1050 x 600 card) with
        // PDFBox.
        PdfDocument document = new RenderedPages(2);
        for (DesignItem item : new DesignItem[]{one, two}) {
            StickerEditor page = new StickerEditor();
            page.activity = activity;
            page.callback = host;
            page.template = item;
            page.renderedBitmap = card;
            page.canvasView = new android.widget.FrameLayout(activity);
            page.canvasView.layout(0, 0, 1050, 600);
            host.pageAdapter.fragments.add(page);
            if (first == null) {
                first = page;
            }
        }

        new PdfExportTask(first, document, 0).execute(new Bitmap[]{card});
        for (int i = 0; i < 500 && host.sharedPdf == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The PdfDocument was written under the app's folder.
        File[] appPdfs = new File(activity.getFilesDir(), BusinessCardApplication.ROOT_FOLDER).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, appPdfs.length);
        assertTrue(appPdfs[0].getName().startsWith(BusinessCardApplication.PREFIX_SAVED_IMG));
        try (PDDocument written = PDDocument.load(appPdfs[0])) {
            assertEquals(2, written.getNumberOfPages());
        }

        // The linked copy went to Documents/<app folder> and was shared.
        assertNotNull(host.sharedPdf);
        assertTrue(host.sharedPdf.startsWith("content://media/"));
        ContentValues item = GalleryProvider.items.get(0);
        assertEquals("application/pdf", item.getAsString("mime_type"));
        assertEquals("Documents/BusinessCardMaker", item.getAsString("relative_path"));
        try (PDDocument shared = PDDocument.load(GalleryProvider.files.get(0))) {
            assertEquals(2, shared.getNumberOfPages());
            List<PDAnnotation> onOne = shared.getPage(0).getAnnotations();
            assertEquals(1, onOne.size());
            PDAnnotationLink textLink = (PDAnnotationLink) onOne.get(0);
            assertEquals("https://example.com", ((PDActionURI) textLink.getAction()).getURI());
            PDRectangle rect = textLink.getRectangle();
            // xPos 525 of a 1050 px view on a 252 pt page is 126 pt; 300 px of width is 72 pt.
            assertEquals(126f, rect.getLowerLeftX(), 0.01f);
            assertEquals(72f, rect.getWidth(), 0.01f);
            assertEquals(72f, rect.getLowerLeftY(), 0.01f);
            List<PDAnnotation> onTwo = shared.getPage(1).getAnnotations();
            assertEquals(1, onTwo.size());
            assertEquals("http://shop.example.org", ((PDActionURI) ((PDAnnotationLink) onTwo.get(0)).getAction()).getURI());
        }
    }
}
