/*
 * Renders each sticker's template into a PictureDrawable with AndroidSVG and passes the result to
 * the activity's UI thread through StickerPostRunnable. Only kind 13 has a branch.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One Runnable class serves many posted tasks. kind selects the branch, and target and argument
 * are cast to that branch's types, so a mismatched pair throws ClassCastException only when run.
 */
public final class DispatchRunnable4 implements Runnable {
    /**
     * Any kind other than 13 makes run() return without doing anything.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final Object arg = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 13:
                StickerEditor stickerEditorFragment = (StickerEditor) target;
                // getClass() fails fast with NullPointerException when target is null.
                stickerEditorFragment.getClass();
                // The argument must be an ArrayList of StickerData2. Null entries and entries
                // without template JSON are skipped at the check below.
                final ArrayList arrayList = (ArrayList) arg;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    final StickerData2 stickerData = (StickerData2) it.next();
                    if (stickerData != null && stickerData.getTemplateJson() != null) {
                        // Size, position and angle are read before rendering, and those read
                        // values are what StickerPostRunnable receives.
                        float width = stickerData.getWidth();
                        float height = stickerData.getHeight();
                        float xPos = stickerData.getXPos();
                        float yPos = stickerData.getYPos();
                        double angle = stickerData.getAngle();
                        // A failure for one sticker is printed, and the loop goes on to the next
                        // sticker.
                        try {
                            SVG canvasBuilder = SVG.getFromString(stickerEditorFragment.buildSvgSource(stickerData));
                            // The canvas is one unit smaller than the sticker, but the picture
                            // uses the rounded full size. Width 200.6 gives a 199.6 canvas, a 201
                            // px picture, and 200 in StickerDrawable after truncation.
                            float f = width - 1.0f;
                            canvasBuilder.setDocumentWidth(f);
                            float f2 = height - 1.0f;
                            canvasBuilder.setDocumentHeight(f2);
                            int opacity = stickerData.getOpacity();
                            // The CSS comes from an empty colour list and the sticker's opacity.
                            RenderOptions renderOptions = RenderOptions.create().css(SvgColor.toCss(new ArrayList<>(), opacity));
                            // Runs after the document size is set and before rendering, so
                            // whatever it changes on the SVG shows up in the picture.
                            stickerEditorFragment.applySvgOptions(canvasBuilder, stickerData);
                            final Picture picture = canvasBuilder.renderToPicture(Math.round(width), Math.round(height), renderOptions);
                            PictureDrawable pictureDrawable = new PictureDrawable(picture);
                            // A PictureDrawable's intrinsic size is its picture's size, so the
                            // origin size is the rounded width and height.
                            stickerData.setOriginHeight(pictureDrawable.getIntrinsicHeight());
                            stickerData.setOriginWidth(pictureDrawable.getIntrinsicWidth());
                            final StickerDrawable drawableSize = new StickerDrawable(pictureDrawable, (int) width, (int) height);
                            // When the activity is no longer valid, the rendered drawable is
                            // dropped and nothing is posted.
                            if (ActivityUtils.isContextValid(stickerEditorFragment.activity)) {
                                // The whole sticker list goes along with each sticker's result.
                                stickerEditorFragment.activity.runOnUiThread(new StickerPostRunnable(stickerEditorFragment, stickerData, arrayList, drawableSize, canvasBuilder, xPos, yPos, angle));
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }

                return;
        }
    }
}
