/*
 * Pages drawn by the app are kept as in-memory bitmaps and only become a PDF when writeTo runs.
 * startPage makes a bitmap of the page's width and height and returns a Page whose canvas draws
 * onto it. finishPage appends that bitmap to the list, and writeTo turns each listed bitmap, in
 * list order, into one PDF page of the same size. The calls must come in start-then-finish pairs,
 * because finishPage adds the bitmap startPage made last and not the page it is given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Test stand-in for Android's PdfDocument, whose native writer Robolectric lacks: each page is
 * drawn on a bitmap of the page's size in points, and writeTo writes those pages as a PDF with
 * PDFBox.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Finished pages in order; no method here empties the list, so a second writeTo writes every
     * page again.
     */
    private final ArrayList<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    /**
     * Robolectric runs this instead of the real constructor body, so a new document starts with no
     * pages and no native state.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // Page points map to pixels one to one: an A4 page of 595 x 842 points gets a 595 x 842
        // bitmap.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        try {
            // Page's constructor from a canvas and page info is not public, so it is reached by
            // reflection; any reflective failure is rethrown unchecked.
            Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            page.setAccessible(true);
            return page.newInstance(new Canvas(current), info);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                // The PDF page takes the bitmap's pixel size as its size in points, so the image
                // fills the page exactly.
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                pdf.addPage(page);
                // Lossless encoding keeps the drawn pixels' exact colours in the PDF.
                PDImageXObject image = LosslessFactory.createFromImage(pdf, bitmap);
                // Closing the stream before the next page or the save is what writes the drawing
                // into the page.
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(image, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
            pdf.save(out);
        }
    }

    /**
     * Empty, so the kept bitmaps stay available even if the document is closed before writeTo.
     */
    @Implementation
    protected void close() {
    }
}
