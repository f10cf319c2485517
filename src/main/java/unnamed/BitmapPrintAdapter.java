/*
 * Feeds one bitmap to the Android print framework as a single-page document. onLayout stores the
 * attributes the framework picked and reports one page under the job name. onWrite passes those
 * stored attributes, the bitmap and the render mode to a PrintWriteTask, which runs asynchronously
 * and reports to the write callback. onLayout must run before onWrite, because printAttributes is
 * only set there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

public final class BitmapPrintAdapter extends PrintDocumentAdapter {
   /**
    * Replaced on every onLayout call and read by onWrite; null until the first layout.
    */
   public PrintAttributes printAttributes;
   public final PrintController controller;
   public final String jobName;
   public final int renderMode;
   public final Bitmap bitmap;

   public BitmapPrintAdapter(final PrintController printController, final String jobName, final int renderMode, final Bitmap bitmap) {
      super();
      this.controller = printController;
      this.jobName = jobName;
      this.renderMode = renderMode;
      this.bitmap = bitmap;
   }

   @Override
   public final void onFinish() {
   }

   @Override
   public final void onLayout(final PrintAttributes oldAttributes, final PrintAttributes printAttributes, final CancellationSignal cancellationSignal, final PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, final Bundle bundle) {
      this.printAttributes = printAttributes;
      // Content type 1 is PrintDocumentInfo.CONTENT_TYPE_PHOTO. The second argument tells the
      // framework the content changed whenever the new attributes differ from the previous ones,
      // which makes it ask for a fresh write.
      layoutResultCallback.onLayoutFinished((new PrintDocumentInfo.Builder(this.jobName)).setContentType(1).setPageCount(1).build(), !printAttributes.equals(oldAttributes));
   }

   @Override
   public final void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor parcelFileDescriptor, final CancellationSignal cancellationSignal, final PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
      final PrintAttributes printAttributes = this.printAttributes;
      final PrintController controller = this.controller;
      // Throws a NullPointerException here if no controller was supplied, before the write task is
      // built; the stored attributes are then passed to the task twice.
      controller.getClass();
      (new PrintWriteTask(controller, cancellationSignal, printAttributes, this.bitmap, printAttributes, this.renderMode, parcelFileDescriptor, writeResultCallback)).execute(new Void[0]);
   }
}
