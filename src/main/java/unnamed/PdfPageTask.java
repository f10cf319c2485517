package unnamed;

import android.graphics.pdf.PdfDocument;

/**
 * One page of a PDF export: the page, the document and the page's number. Kind 0 (the fast
 * export) draws the live page into the PDF page; kinds 1 and 2 draw it from a bitmap at twice the
 * card's size. TaskRunnable does the drawing (its cases 17 and 18 take the page as PdfExportParams).
 */
public final class PdfPageTask implements Runnable {
    public final StickerEditor fragment;
    public final PdfDocument document;
    public final int mode;
    public final int kind;

    public PdfPageTask(StickerEditor fragment, PdfDocument document, int pageNumber, int kind) {
        this.fragment = fragment;
        this.document = document;
        this.mode = pageNumber;
        this.kind = kind;
    }

    @Override
    public void run() {
        new TaskRunnable(new PdfExportParams(fragment, document, mode), kind == 0 ? 17 : 18).run();
    }
}
