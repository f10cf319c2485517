package unnamed;

import android.graphics.pdf.PdfDocument;

/**
 * One page of a PDF export (TaskRunnable kinds 17 and 18): the page canvas to draw, the open
 * document the page is added to and the page number.
 */
public final class PdfExportParams {
    public final StickerEditor fragment;
    public final PdfDocument document;
    public final int mode;

    public PdfExportParams(StickerEditor fragment, PdfDocument document, int mode) {
        this.fragment = fragment;
        this.document = document;
        this.mode = mode;
    }
}
