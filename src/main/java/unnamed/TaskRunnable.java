/*
 * Executes one deferred action per instance: run() switches on kind and casts target to the type
 * that branch expects, so a mismatched pair throws ClassCastException. Kinds 5, 6, 7, 21, 23, 24,
 * 25, 26 and the default branch are repeat loops that do one step, store a Handler and a same-kind
 * runnable on the target, and post it again after repeatDelay. Other kinds reset flags, set bottom
 * sheet peek heights, route the splash screen, lay out a loaded sticker, or render the editor
 * canvas into bitmaps or PDF pages for background save tasks.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.infographicmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;
import com.ui.intro.activity.IntroActivity;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

// Runs one of several deferred actions on the target object, chosen by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Kinds 0 and 2 to 28 have their own case; every other value,
     * including 1 and 29, runs the default branch, which expects a PlaybackControllerB target.
     */
    public final int kind;
    /**
     * Object the chosen action reads and writes; run() casts it without checking, so its runtime
     * type must match the kind.
     */
    public final Object target;

    /**
     * The object comes first and the kind second; the repeat loops build their own instances with
     * their own target and kind.
     */
    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch returns on its own, so no case falls through into the next.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) obj;
                // Does nothing if the splash activity is no longer a valid context, so neither
                // screen is started.
                if (AppUtils.isContextValid(splashActivity)) {
                    AppStateManager loader = AppStateManager.getPendingList();
                    // A missing flag reads as false, so the first launch takes this branch; the
                    // flag is set and committed before the intro starts, so later launches go
                    // straight to the main screen. The manager's host field is read as
                    // SharedPreferences and its primary field as the matching Editor.
                    if (!((SharedPreferences) loader.host).getBoolean("is_welcome_guide_show", false)) {
                        AppStateManager loader2 = AppStateManager.getPendingList();
                        ((SharedPreferences.Editor) loader2.primary).putBoolean("is_welcome_guide_show", true);
                        ((SharedPreferences.Editor) loader2.primary).commit();
                        splashActivity.startActivity(new Intent(splashActivity, IntroActivity.class));
                        // finish() removes the splash screen so Back from the next screen does not
                        // return to it.
                        splashActivity.finish();
                        return;
                    }
                    splashActivity.startActivity(new Intent(splashActivity, NEWBusinessCardMainActivity.class));
                    splashActivity.finish();
                    return;
                }
                return;
            // Kinds 2, 3, 8, 9, 15 and 27 only clear a boolean on the target or its host; nothing
            // else is touched.
            case 2:
                ((ScrollFlagHolder) obj).scrollFlag = false;
                return;
            case 3:
                ((TextLinkOptionFragment) obj).infoClicked = false;
                return;
            case 4:
                BottomSheetHolder holder = (BottomSheetHolder) obj;
                View sheetView = holder.bottomSheetView;
                // This runs only after layout. An unmeasured view reports height 0, and the
                // subtraction would then give a wrong peek height. The tab list is the header.
                if (sheetView != null && holder.tabRecycler != null && holder.bottomSheet != null && sheetView.getMeasuredHeight() != 0 && holder.tabRecycler.getMeasuredHeight() != 0) {
                    // Example: a sheet measured at 600 px with a 120 px tab list gives a peek
                    // height of 480 px, stored on the holder before being applied.
                    holder.peekHeight = holder.bottomSheetView.getMeasuredHeight() - holder.tabRecycler.getMeasuredHeight();
                    holder.bottomSheet.setPeekHeight(holder.peekHeight);
                    return;
                }
                return;
            case 5:
                RotationFragment rotationFragment = (RotationFragment) obj;
                int pressed = rotationFragment.pressedDirection;
                int clockwise = rotationFragment.clockwiseDirection;
                // The pressed value picks the step: equal to clockwiseDirection steps clockwise, 0
                // steps anticlockwise, and anything else skips the step but still reposts. If
                // clockwiseDirection is itself 0, the clockwise branch wins.
                if (pressed == clockwise) {
                    rotationFragment.stepClockwise();
                } else if (pressed == 0) {
                    rotationFragment.stepAntiClockwise();
                }
                // Handler and runnable are created once and kept on the fragment, so every repost
                // uses the same runnable object, the one Handler.removeCallbacks must be given to
                // cancel the pending post. The no-argument Handler binds to the looper of the
                // thread that first runs this.
                if (rotationFragment.repeatHandler == null) {
                    rotationFragment.repeatHandler = new Handler();
                }
                Handler handler = rotationFragment.repeatHandler;
                if (rotationFragment.repeatRunnable == null) {
                    rotationFragment.repeatRunnable = new TaskRunnable(rotationFragment, 5);
                }
                // Each run schedules the next, so steps repeat every repeatDelay milliseconds;
                // with a delay of 100 that is ten steps a second.
                handler.postDelayed(rotationFragment.repeatRunnable, rotationFragment.repeatDelay);
                return;
            case 6:
                ProgressPollerF progressPollerF = (ProgressPollerF) obj;
                int stateF = progressPollerF.currentState;
                int forwardF = progressPollerF.forwardState;
                // Same repeat loop as kind 5: forwardState steps forward, 0 steps backward, and
                // the stored kind-6 runnable is reposted after repeatDelay.
                if (stateF == forwardF) {
                    progressPollerF.stepForward();
                } else if (stateF == 0) {
                    progressPollerF.stepBackward();
                }
                // As in kind 5, handler and runnable are created on the first run only and reused
                // after that.
                if (progressPollerF.handler == null) {
                    progressPollerF.handler = new Handler();
                }
                Handler handler2 = progressPollerF.handler;
                if (progressPollerF.repeatRunnable == null) {
                    progressPollerF.repeatRunnable = new TaskRunnable(progressPollerF, 6);
                }
                handler2.postDelayed(progressPollerF.repeatRunnable, progressPollerF.repeatDelay);
                return;
            case 7:
                ProgressPollerG progressPollerG = (ProgressPollerG) obj;
                int stateG = progressPollerG.currentState;
                int forwardG = progressPollerG.forwardState;
                // Kind 7 repeats the kind 6 loop on a ProgressPollerG, reposting a kind-7
                // runnable.
                if (stateG == forwardG) {
                    progressPollerG.stepForward();
                } else if (stateG == 0) {
                    progressPollerG.stepBackward();
                }
                if (progressPollerG.handler == null) {
                    progressPollerG.handler = new Handler();
                }
                Handler handler3 = progressPollerG.handler;
                if (progressPollerG.repeatRunnable == null) {
                    progressPollerG.repeatRunnable = new TaskRunnable(progressPollerG, 7);
                }
                handler3.postDelayed(progressPollerG.repeatRunnable, progressPollerG.repeatDelay);
                return;
            case 8:
                ((EditorListener) obj).host.delayedActionPosted = false;
                return;
            case 9:
                ((EditorListener) obj).host.isOpeningPanel = false;
                return;
            case 10:
                StickerLoadCallback stickerLoadCallback = (StickerLoadCallback) obj;
                // Both the scale type and the saved values must be present; otherwise the sticker
                // keeps its current layout. Type 1 fits, type 2 fills, type 3 restores a saved
                // matrix, and any other type does nothing.
                if (stickerLoadCallback.sticker.getIsScaleType() != null && stickerLoadCallback.sticker.getValues() != null) {
                    int intValue = stickerLoadCallback.sticker.getIsScaleType().intValue();
                    if (intValue == 1) {
                        stickerLoadCallback.stickerView.scaleToFit();
                        return;
                    }
                    if (intValue == 2) {
                        stickerLoadCallback.stickerView.scaleToFill();
                        return;
                    }
                    if (intValue != 3) {
                        return;
                    }
                    // The array is an android.graphics.Matrix value array, so setValues needs nine
                    // entries; index 2 is the X translation and index 5 the Y translation used
                    // below.
                    float[] values = stickerLoadCallback.sticker.getValues();
                    Matrix matrix = new Matrix();
                    matrix.setValues(values);
                    // Scale and angle are read back from the rebuilt matrix by the sticker view,
                    // then the angle becomes the view's rotation.
                    float matrixScale = stickerLoadCallback.stickerView.getMatrixScale(matrix);
                    float matrixAngle = stickerLoadCallback.stickerView.getMatrixAngle(matrix);
                    stickerLoadCallback.stickerView.setRotation(matrixAngle);
                    // Example: matrix scale 0.5, sizeRatio 2 and a 400 px wide bitmap give a width
                    // of 400 px; the same formula with the bitmap height gives the height.
                    float width = matrixScale * ApiConstants.sizeRatio * stickerLoadCallback.editor.stickerBitmap.getWidth();
                    float height = matrixScale * ApiConstants.sizeRatio * stickerLoadCallback.editor.stickerBitmap.getHeight();
                    // Translations are multiplied by the same sizeRatio as the size, so position
                    // and size stay in the same units.
                    stickerLoadCallback.stickerView.setX(values[2] * ApiConstants.sizeRatio);
                    stickerLoadCallback.stickerView.setY(values[5] * ApiConstants.sizeRatio);
                    // Pivot at the top-left corner makes the rotation turn the view around the
                    // point placed by the matrix translation, not around its centre.
                    stickerLoadCallback.stickerView.setPivotX(0.0f);
                    stickerLoadCallback.stickerView.setPivotY(0.0f);
                    // The int casts truncate, so 399.9 becomes 399; requestLayout makes the
                    // changed layout params take effect.
                    stickerLoadCallback.stickerView.getLayoutParams().width = (int) width;
                    stickerLoadCallback.stickerView.getLayoutParams().height = (int) height;
                    stickerLoadCallback.stickerView.invalidate();
                    stickerLoadCallback.stickerView.requestLayout();
                    return;
                }
                return;
            case 11:
                ((StickerEditor) ((MultiHolder) obj).data).refreshEditor();
                return;
            case 12:
                ((StickerEditor) ((MultiHolder) obj).data).refreshEditor();
                return;
            case 13:
                // Kind 13 renders a preview. Before capture it closes the open panel, resets zoom,
                // clears the selection, hides selection handles on each sticker view that exists
                // and hides the guide view, so none of these appear in the bitmap.
                StickerEditorTask stickerEditorTask = (StickerEditorTask) obj;
                stickerEditorTask.fragment.closeActivePanel();
                StickerEditor stickerEditorFragment = stickerEditorTask.fragment;
                stickerEditorFragment.resetZoom();
                stickerEditorFragment.clearSelection();
                StickerView stickerView = stickerEditorFragment.stickerView;
                if (stickerView != null) {
                    stickerView.setSelectionHidden(true);
                }
                StickerView stickerView2 = stickerEditorFragment.overlayStickerView;
                if (stickerView2 != null) {
                    stickerView2.setSelectionHidden(true);
                }
                stickerEditorFragment.refreshStickers();
                StickerView stickerView3 = stickerEditorFragment.backgroundStickerView;
                if (stickerView3 != null) {
                    stickerView3.setSelectionHidden(true);
                }
                // Visibility 8 is View.GONE; the guide view stays gone after the capture.
                View view = stickerEditorFragment.guideView;
                if (view != null) {
                    view.setVisibility(8);
                }
                try {
                    // Capture needs a canvas view and a template with positive width and height;
                    // if any is missing, only the retry toast is shown and busy is not cleared.
                    if (stickerEditorFragment.canvasView != null && stickerEditorFragment.template != null && stickerEditorFragment.template.getWidth() > 0.0f && stickerEditorFragment.template.getHeight() > 0.0f) {
                        View view2 = stickerEditorFragment.canvasView;
                        Canvas canvas = new Canvas();
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        // The bitmap is sized to the template at scale 1; the float size is
                        // truncated to int, so a 1080.6 wide template gives 1080 px.
                        stickerEditorFragment.pageBitmap = Bitmap.createBitmap((int) stickerEditorFragment.template.getWidth(), (int) stickerEditorFragment.template.getHeight(), config);
                        canvas.setBitmap(stickerEditorFragment.pageBitmap);
                        // The scale maps view pixels onto template pixels so the whole view fills
                        // the bitmap. Example: template 1080 wide and view 540 wide give 2.0, so
                        // each view pixel covers two bitmap pixels.
                        canvas.scale((stickerEditorFragment.template.getWidth() / view2.getWidth()) * 1, (stickerEditorFragment.template.getHeight() / view2.getHeight()) * 1);
                        view2.draw(canvas);
                        // The preview bitmap is handed to a SaveImageTask of kind 4; busy is
                        // cleared and the loading image shown right after execute is called, not
                        // when the task finishes.
                        SaveImageTask previewTask = new SaveImageTask(stickerEditorFragment, 4);
                        previewTask.execute(new Bitmap[]{stickerEditorFragment.pageBitmap});
                        stickerEditorFragment.setBusy(false);
                        ImageView imageView = stickerEditorFragment.loadingImage;
                        if (imageView != null) {
                            imageView.setVisibility(0);
                        }
                        // isExported marks that a capture has been handed off; kind 16 sets it the
                        // same way.
                        stickerEditorFragment.isExported = true;
                        return;
                    }
                    stickerEditorFragment.showRetryToast();
                    return;
                } catch (Throwable e) {
                    stickerEditorFragment.showRetryToast();
                    ImageView imageView2 = stickerEditorFragment.loadingImage;
                    if (imageView2 != null) {
                        imageView2.setVisibility(0);
                    }
                    stickerEditorFragment.setBusy(false);
                    e.printStackTrace();
                    return;
                }
            case 14:
                ActionRunnable2 actionRunnable2 = (ActionRunnable2) obj;
                StickerEditor stickerEditorFragment2 = (StickerEditor) actionRunnable2.payload;
                if (stickerEditorFragment2.zoomLayout != null) {
                    View view3 = stickerEditorFragment2.canvasView;
                    if (view3 != null) {
                        view3.getWidth();
                        ((StickerEditor) actionRunnable2.payload).canvasView.getHeight();
                        ((StickerEditor) actionRunnable2.payload).zoomLayout.getLayoutParams().width = ((StickerEditor) actionRunnable2.payload).canvasView.getWidth();
                        ((StickerEditor) actionRunnable2.payload).zoomLayout.getLayoutParams().height = ((StickerEditor) actionRunnable2.payload).canvasView.getHeight();
                        ((StickerEditor) actionRunnable2.payload).zoomLayout.requestLayout();
                        ((StickerEditor) actionRunnable2.payload).zoomLayout.setZoomAnimationDuration(400);
                        ((StickerEditor) actionRunnable2.payload).zoomLayout.post(new PostedTask(this, 3));
                        ((StickerEditor) actionRunnable2.payload).onZoomLayoutReady();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ((StickerEditor) ((FilterCallback) obj).fragment).delayedActionPosted = false;
                return;
            case 16:
                // Kind 16 renders the export image at exportScale. A null template or canvas view
                // throws inside the try and is handled by the catch path.
                StickerEditorTask stickerEditorTask2 = (StickerEditorTask) obj;
                StickerEditor stickerEditorFragment3 = stickerEditorTask2.fragment;
                try {
                    // A transparent card is drawn on white while it is being captured
                    if (stickerEditorFragment3.backgroundMode == 1 && stickerEditorFragment3.template != null && stickerEditorFragment3.template.getBackgroundJson() != null && stickerEditorFragment3.template.getBackgroundJson().getBackgroundColor() != null && stickerEditorFragment3.template.getBackgroundJson().getBackgroundColor().equals("#00000000")) {
                        View backgroundLayout2 = stickerEditorFragment3.canvasView;
                        if (backgroundLayout2 != null) {
                            // The white background is only for the capture: after the save task
                            // starts, and in the catch path, the same condition sets the canvas
                            // background back to 0, fully transparent.
                            backgroundLayout2.setBackgroundColor(stickerEditorFragment3.getResources().getColor(R.color.white));
                        }
                    }
                    stickerEditorFragment3.clearSelection();
                    StickerView stickerView4 = stickerEditorFragment3.stickerView;
                    if (stickerView4 != null) {
                        stickerView4.setSelectionHidden(true);
                    }
                    StickerView stickerView5 = stickerEditorFragment3.overlayStickerView;
                    if (stickerView5 != null) {
                        stickerView5.setSelectionHidden(true);
                        // Here refreshStickers runs only when the overlay view exists, unlike
                        // kinds 13, 17 and 18, which call it unconditionally.
                        stickerEditorFragment3.refreshStickers();
                    }
                    StickerView stickerView6 = stickerEditorFragment3.backgroundStickerView;
                    if (stickerView6 != null) {
                        stickerView6.setSelectionHidden(true);
                    }
                    View view4 = stickerEditorFragment3.guideView;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                    View view5 = stickerEditorFragment3.canvasView;
                    Canvas canvas2 = new Canvas();
                    int exportScale = stickerEditorFragment3.exportScale;
                    Bitmap.Config config2 = Bitmap.Config.ARGB_8888;
                    // Example: a 1000×600 template with exportScale 2 gives a 2000×1200 bitmap;
                    // with the view 500 px wide the X scale is 1000/500×2 = 4, so the view fills
                    // the larger bitmap.
                    stickerEditorFragment3.exportBitmap = Bitmap.createBitmap(((int) stickerEditorFragment3.template.getWidth()) * exportScale, ((int) stickerEditorFragment3.template.getHeight()) * exportScale, config2);
                    canvas2.setBitmap(stickerEditorFragment3.exportBitmap);
                    canvas2.scale((stickerEditorFragment3.template.getWidth() / view5.getWidth()) * exportScale, (stickerEditorFragment3.template.getHeight() / view5.getHeight()) * exportScale);
                    view5.draw(canvas2);
                    // Unless the watermark is hidden, a second capture is made after setting
                    // watermarkLayout invisible (space kept) and cleanRemovedView gone; neither
                    // view is made visible again in this method.
                    if (!stickerEditorFragment3.watermarkHidden) {
                        View view6 = stickerEditorFragment3.watermarkLayout;
                        if (view6 != null) {
                            view6.setVisibility(4);
                        }
                        View view7 = stickerEditorFragment3.cleanRemovedView;
                        if (view7 != null) {
                            view7.setVisibility(8);
                        }
                        View view8 = stickerEditorFragment3.canvasView;
                        Canvas canvas3 = new Canvas();
                        int cleanScale = stickerEditorFragment3.exportScale;
                        stickerEditorFragment3.cleanBitmap = Bitmap.createBitmap(((int) stickerEditorFragment3.template.getWidth()) * cleanScale, ((int) stickerEditorFragment3.template.getHeight()) * cleanScale, config2);
                        canvas3.setBitmap(stickerEditorFragment3.cleanBitmap);
                        canvas3.scale((stickerEditorFragment3.template.getWidth() / view8.getWidth()) * cleanScale, (stickerEditorFragment3.template.getHeight() / view8.getHeight()) * cleanScale);
                        view8.draw(canvas3);
                    }
                    // SaveImageTask always receives two slots. The second is null when skipCleanBitmap
                    // is set.
                    SaveImageTask exportTask = new SaveImageTask(stickerEditorFragment3, 1);
                    // The branch test mirrors the one above, so cleanBitmap is passed only when it
                    // was just drawn.
                    if (!stickerEditorFragment3.watermarkHidden) {
                        exportTask.execute(new Bitmap[]{stickerEditorFragment3.exportBitmap, stickerEditorFragment3.cleanBitmap});
                    } else {
                        exportTask.execute(new Bitmap[]{stickerEditorFragment3.exportBitmap, null});
                    }
                    // This repeats the condition of the white-background step exactly, so only a
                    // background that was turned white is turned back.
                    if (stickerEditorFragment3.backgroundMode == 1 && stickerEditorFragment3.template != null && stickerEditorFragment3.template.getBackgroundJson() != null && stickerEditorFragment3.template.getBackgroundJson().getBackgroundColor() != null && stickerEditorFragment3.template.getBackgroundJson().getBackgroundColor().equals("#00000000")) {
                        View backgroundLayout = stickerEditorFragment3.canvasView;
                        if (backgroundLayout != null) {
                            backgroundLayout.setBackgroundColor(0);
                        }
                    }
                    ImageView imageView3 = stickerEditorFragment3.loadingImage;
                    if (imageView3 != null) {
                        imageView3.setVisibility(0);
                    }
                    stickerEditorFragment3.isExported = true;
                    // Busy is cleared right after the save task is started, not when it completes.
                    stickerEditorFragment3.setBusy(false);
                    return;
                } catch (Throwable e) {
                    // The failure path undoes the white background only if the canvas view exists,
                    // then shows the loading image and clears busy through the task's fragment.
                    stickerEditorFragment3.showRetryToast();
                    if (stickerEditorFragment3.backgroundMode == 1 && stickerEditorFragment3.template != null && stickerEditorFragment3.template.getBackgroundJson() != null && stickerEditorFragment3.template.getBackgroundJson().getBackgroundColor() != null && stickerEditorFragment3.template.getBackgroundJson().getBackgroundColor().equals("#00000000") && stickerEditorFragment3.canvasView != null) {
                        stickerEditorFragment3.canvasView.setBackgroundColor(0);
                    }
                    ImageView imageView4 = stickerEditorTask2.fragment.loadingImage;
                    if (imageView4 != null) {
                        imageView4.setVisibility(0);
                    }
                    stickerEditorTask2.fragment.setBusy(false);
                    e.printStackTrace();
                    return;
                }
            case 17:
                // Kind 17 writes a vector PDF page: after the same selection and guide hiding as
                // kind 13, it captures a scale-1 bitmap and draws the canvas view itself onto the
                // page.
                PdfExportParams pdfExportParams = (PdfExportParams) obj;
                try {
                    StickerEditor stickerEditorFragment4 = pdfExportParams.fragment;
                    stickerEditorFragment4.clearSelection();
                    StickerView stickerView7 = stickerEditorFragment4.stickerView;
                    if (stickerView7 != null) {
                        stickerView7.setSelectionHidden(true);
                    }
                    StickerView stickerView8 = stickerEditorFragment4.overlayStickerView;
                    if (stickerView8 != null) {
                        stickerView8.setSelectionHidden(true);
                    }
                    stickerEditorFragment4.refreshStickers();
                    StickerView stickerView9 = stickerEditorFragment4.backgroundStickerView;
                    if (stickerView9 != null) {
                        stickerView9.setSelectionHidden(true);
                    }
                    View view9 = stickerEditorFragment4.guideView;
                    if (view9 != null) {
                        view9.setVisibility(8);
                    }
                    StickerEditor stickerEditorFragment5 = pdfExportParams.fragment;
                    // If the canvas view or a positive template size is missing nothing happens;
                    // with a null document the bitmap is captured but no page is written and busy
                    // is left unchanged.
                    if (stickerEditorFragment5.canvasView != null && stickerEditorFragment5.template != null && stickerEditorFragment5.template.getWidth() > 0.0f && pdfExportParams.fragment.template.getHeight() > 0.0f) {
                        View view10 = pdfExportParams.fragment.canvasView;
                        Canvas canvas4 = new Canvas();
                        pdfExportParams.fragment.exportBitmap = Bitmap.createBitmap((int) pdfExportParams.fragment.template.getWidth(), (int) pdfExportParams.fragment.template.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas4.setBitmap(pdfExportParams.fragment.exportBitmap);
                        // This scale-1 capture fills exportBitmap before the page is built; the
                        // page itself is drawn from the view, not from this bitmap.
                        canvas4.scale(pdfExportParams.fragment.template.getWidth() / view10.getWidth(), pdfExportParams.fragment.template.getHeight() / view10.getHeight());
                        view10.draw(canvas4);
                        if (pdfExportParams.document != null) {
                            // Page size in PDF points (72 per inch) for a 300 dpi card
                            float width2 = ((pdfExportParams.fragment.template.getWidth() * ApiConstants.sizeRatio) / 300.0f) * 72.0f;
                            // Example: a template 1000 wide with sizeRatio 1.5 gives
                            // 1000×1.5/300×72 = 360 points; the int casts below drop any fraction.
                            float height2 = ((pdfExportParams.fragment.template.getHeight() * ApiConstants.sizeRatio) / 300.0f) * 72.0f;
                            // The width spec uses MeasureSpec.EXACTLY, forcing the view to the
                            // page width in points, and a height spec of 0, which is UNSPECIFIED
                            // mode.
                            view10.measure(View.MeasureSpec.makeMeasureSpec((int) width2, 1073741824), 0);
                            // The third Builder argument is the page number, taken from mode.
                            PdfDocument.PageInfo create = new PdfDocument.PageInfo.Builder((int) width2, (int) height2, pdfExportParams.mode).create();
                            PdfDocument.Page startPage = pdfExportParams.document.startPage(create);
                            // If startPage returns null, no page is drawn or finished, yet the
                            // save task below still runs.
                            if (startPage != null) {
                                Canvas canvas5 = startPage.getCanvas();
                                // The whole page is painted white first, so transparent parts of
                                // the view print on white.
                                Paint paint = new Paint();
                                paint.setAntiAlias(true);
                                paint.setColor(Color.parseColor("#ffffff"));
                                canvas5.drawPaint(paint);
                                // The matrix maps view pixels to page points. Example: a 360 point
                                // page and a 540 px view give 0.667, so the full view width lands
                                // on the page.
                                float width3 = width2 / view10.getWidth();
                                float height3 = height2 / view10.getHeight();
                                Matrix matrix2 = new Matrix();
                                matrix2.setScale(width3, height3, 0.0f, 0.0f);
                                canvas5.setMatrix(matrix2);
                                view10.draw(canvas5);
                                // finishPage must be called before another page is started or the
                                // document is written, as PdfDocument requires.
                                pdfExportParams.document.finishPage(startPage);
                                // invalidate and requestLayout let the view lay itself out again
                                // after the forced measure above.
                                view10.invalidate();
                                view10.requestLayout();
                            }
                            // The page document and the scale-1 bitmap go to a PdfExportTask of
                            // kind 1; busy is cleared only on this path.
                            PdfExportTask saveTask = new PdfExportTask(pdfExportParams.fragment, pdfExportParams.document, 1);
                            StickerEditor stickerEditorFragment6 = pdfExportParams.fragment;
                            // The bitmap goes in a one-element Bitmap array, the single argument
                            // the task is given.
                            Object[] objArr = new Bitmap[1];
                            objArr[0] = stickerEditorFragment6.exportBitmap;
                            saveTask.execute(objArr);
                            pdfExportParams.fragment.setBusy(false);
                        }
                    }
                    return;
                } catch (Throwable e) {
                    // On failure the retry toast and loading image are shown and busy is cleared.
                    pdfExportParams.fragment.showRetryToast();
                    ImageView imageView5 = pdfExportParams.fragment.loadingImage;
                    if (imageView5 != null) {
                        imageView5.setVisibility(0);
                    }
                    pdfExportParams.fragment.setBusy(false);
                    e.printStackTrace();
                    return;
                }
            case 18:
                // Kind 18 writes a raster PDF page: it captures the view into a bitmap at twice
                // the template size and draws that bitmap, not the view, onto the page.
                PdfExportParams pdfExportParams2 = (PdfExportParams) obj;
                try {
                    pdfExportParams2.fragment.clearSelection();
                    StickerEditor stickerEditorFragment7 = pdfExportParams2.fragment;
                    StickerView stickerView10 = stickerEditorFragment7.stickerView;
                    if (stickerView10 != null) {
                        stickerView10.setSelectionHidden(true);
                    }
                    StickerView stickerView11 = stickerEditorFragment7.overlayStickerView;
                    if (stickerView11 != null) {
                        stickerView11.setSelectionHidden(true);
                    }
                    stickerEditorFragment7.refreshStickers();
                    StickerView stickerView12 = stickerEditorFragment7.backgroundStickerView;
                    if (stickerView12 != null) {
                        stickerView12.setSelectionHidden(true);
                    }
                    View view11 = stickerEditorFragment7.guideView;
                    if (view11 != null) {
                        view11.setVisibility(8);
                    }
                    StickerEditor stickerEditorFragment8 = pdfExportParams2.fragment;
                    if (stickerEditorFragment8.canvasView != null && stickerEditorFragment8.template != null && stickerEditorFragment8.template.getWidth() > 0.0f && pdfExportParams2.fragment.template.getHeight() > 0.0f) {
                        View view12 = pdfExportParams2.fragment.canvasView;
                        Canvas canvas6 = new Canvas();
                        // Example: a 1000×600 template gives a 2000×1200 bitmap; with a 500 px
                        // wide view the X scale is 1000/500×2 = 4.
                        pdfExportParams2.fragment.exportBitmap = Bitmap.createBitmap(((int) pdfExportParams2.fragment.template.getWidth()) * 2, ((int) pdfExportParams2.fragment.template.getHeight()) * 2, Bitmap.Config.ARGB_8888);
                        canvas6.setBitmap(pdfExportParams2.fragment.exportBitmap);
                        canvas6.scale((pdfExportParams2.fragment.template.getWidth() / view12.getWidth()) * 2, (pdfExportParams2.fragment.template.getHeight() / view12.getHeight()) * 2);
                        view12.draw(canvas6);
                        if (pdfExportParams2.document != null) {
                            // Unlike kind 17, the page size ignores sizeRatio: a template 1000
                            // wide gives 1000/300×72 = 240 points.
                            float width4 = (pdfExportParams2.fragment.template.getWidth() / 300.0f) * 72.0f;
                            float height4 = (pdfExportParams2.fragment.template.getHeight() / 300.0f) * 72.0f;
                            view12.measure(View.MeasureSpec.makeMeasureSpec((int) width4, 1073741824), 0);
                            PdfDocument.PageInfo create2 = new PdfDocument.PageInfo.Builder((int) width4, (int) height4, pdfExportParams2.mode).create();
                            // A null page from startPage skips drawing, but the save task still
                            // runs with the bitmap.
                            PdfDocument.Page startPage2 = pdfExportParams2.document.startPage(create2);
                            if (startPage2 != null) {
                                Canvas canvas7 = startPage2.getCanvas();
                                Paint paint2 = new Paint();
                                paint2.setColor(Color.parseColor("#ffffff"));
                                canvas7.drawPaint(paint2);
                                Bitmap bitmap = pdfExportParams2.fragment.exportBitmap;
                                // The scaled bitmap is requested at the source's own width and
                                // height, with filtering on.
                                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), pdfExportParams2.fragment.exportBitmap.getHeight(), true);
                                // The matrix shrinks the bitmap onto the page: 240 points over a
                                // 2000 px bitmap gives 0.12. Paint flag 2 is FILTER_BITMAP_FLAG,
                                // smoothing this downscale.
                                float width5 = width4 / pdfExportParams2.fragment.exportBitmap.getWidth();
                                float height5 = height4 / pdfExportParams2.fragment.exportBitmap.getHeight();
                                Matrix matrix3 = new Matrix();
                                matrix3.setScale(width5, height5, 0.0f, 0.0f);
                                canvas7.setMatrix(matrix3);
                                canvas7.drawBitmap(createScaledBitmap, 0.0f, 0.0f, new Paint(2));
                                pdfExportParams2.document.finishPage(startPage2);
                                view12.invalidate();
                                view12.requestLayout();
                            }
                            PdfExportTask saveTask2 = new PdfExportTask(pdfExportParams2.fragment, pdfExportParams2.document, 1);
                            saveTask2.execute(new Bitmap[]{pdfExportParams2.fragment.exportBitmap});
                            pdfExportParams2.fragment.setBusy(false);
                        }
                    }
                    return;
                } catch (Throwable e) {
                    // Unlike kinds 13, 16 and 17, the failure path here shows no retry toast; it
                    // only shows the loading image and clears busy.
                    ImageView imageView6 = pdfExportParams2.fragment.loadingImage;
                    if (imageView6 != null) {
                        imageView6.setVisibility(0);
                    }
                    pdfExportParams2.fragment.setBusy(false);
                    e.printStackTrace();
                    return;
                }
            case 19:
                // Kinds 19 and 20 both pass the callback's target, cast to CustomImageView, to the
                // editor's applyImageSelection.
                ImageLoadCallback imageLoadCallback = (ImageLoadCallback) obj;
                imageLoadCallback.editor.applyImageSelection((CustomImageView) imageLoadCallback.target);
                return;
            case 20:
                ImageLoadCallback imageLoadCallback2 = (ImageLoadCallback) obj;
                imageLoadCallback2.editor.applyImageSelection((CustomImageView) imageLoadCallback2.target);
                return;
            case 21:
                PlaybackController playbackController = (PlaybackController) obj;
                // States are tested in the order cancelState, 0, skipState, hideState, and the
                // first match picks the listener call; a null listener skips the call, and the
                // loop reposts in every case.
                int playbackState = playbackController.currentState;
                if (playbackState == playbackController.cancelState) {
                    EditorListener2 editorListener2 = playbackController.listener;
                    if (editorListener2 != null) {
                        editorListener2.onCancel();
                    }
                } else if (playbackState == 0) {
                    EditorListener2 editorListener22 = playbackController.listener;
                    if (editorListener22 != null) {
                        editorListener22.onClearSelection();
                    }
                } else if (playbackState == playbackController.skipState) {
                    EditorListener2 editorListener23 = playbackController.listener;
                    if (editorListener23 != null) {
                        editorListener23.onSkip();
                    }
                } else if (playbackState == playbackController.hideState) {
                    EditorListener2 editorListener24 = playbackController.listener;
                    if (editorListener24 != null) {
                        editorListener24.onHide();
                    }
                }
                // Handler and runnable are made once on the controller, as in the other loops.
                if (playbackController.handler == null) {
                    playbackController.handler = new Handler();
                }
                Handler handler4 = playbackController.handler;
                // The kind-21 runnable is stored on the controller once and reused for each post.
                if (playbackController.repeatRunnable == null) {
                    playbackController.repeatRunnable = new TaskRunnable(playbackController, 21);
                }
                handler4.postDelayed(playbackController.repeatRunnable, playbackController.repeatDelay);
                return;
            case 22:
                StickerEditorFragment tabHolder = (StickerEditorFragment) obj;
                View tabSheetView = tabHolder.bottomSheetView;
                // Kind 22 is the peek calculation of kind 4 applied to a StickerEditorFragment;
                // the result is kept in tabPosition before it is set on sheetBehavior.
                if (tabSheetView != null && tabHolder.tabRecycler != null && tabHolder.sheetBehavior != null && tabSheetView.getMeasuredHeight() != 0 && tabHolder.tabRecycler.getMeasuredHeight() != 0) {
                    tabHolder.tabPosition = tabHolder.bottomSheetView.getMeasuredHeight() - tabHolder.tabRecycler.getMeasuredHeight();
                    tabHolder.sheetBehavior.setPeekHeight(tabHolder.tabPosition);
                    return;
                }
                return;
            case 23:
                RepeatStepController stepController = (RepeatStepController) obj;
                int stepState = stepController.state;
                int stepFinal = stepController.finalState;
                // Same loop with state against finalState: a match steps forward, 0 steps
                // backward, then the stored kind-23 runnable is reposted.
                if (stepState == stepFinal) {
                    stepController.stepForward();
                } else if (stepState == 0) {
                    stepController.stepBackward();
                }
                if (stepController.handler == null) {
                    stepController.handler = new Handler();
                }
                Handler handler5 = stepController.handler;
                if (stepController.repeatRunnable == null) {
                    stepController.repeatRunnable = new TaskRunnable(stepController, 23);
                }
                handler5.postDelayed(stepController.repeatRunnable, stepController.repeatDelay);
                return;
            case 24:
                StickerYRotationFragment stickerYRotationFragment = (StickerYRotationFragment) obj;
                int yDirection = stickerYRotationFragment.rotationDirection;
                int yStep = stickerYRotationFragment.rotationStep;
                // A rotation direction equal to rotationStep applies a clockwise step and 0 an
                // anticlockwise one; the stored kind-24 runnable is reposted after repeatDelay.
                if (yDirection == yStep) {
                    stickerYRotationFragment.applyClockwiseRotation();
                } else if (yDirection == 0) {
                    stickerYRotationFragment.applyAntiClockwiseRotation();
                }
                if (stickerYRotationFragment.repeatHandler == null) {
                    stickerYRotationFragment.repeatHandler = new Handler();
                }
                Handler handler6 = stickerYRotationFragment.repeatHandler;
                if (stickerYRotationFragment.repeatRunnable == null) {
                    stickerYRotationFragment.repeatRunnable = new TaskRunnable(stickerYRotationFragment, 24);
                }
                handler6.postDelayed(stickerYRotationFragment.repeatRunnable, stickerYRotationFragment.repeatDelay);
                return;
            case 25:
                StickerRotationFragment stickerRotationFragment = (StickerRotationFragment) obj;
                int rotationDirection = stickerRotationFragment.direction;
                int rotationStep = stickerRotationFragment.stepValue;
                // Same pattern on StickerRotationFragment, whose stored runnable is repeatTask and
                // whose kind is 25.
                if (rotationDirection == rotationStep) {
                    stickerRotationFragment.stepClockWise();
                } else if (rotationDirection == 0) {
                    stickerRotationFragment.stepAntiClockWise();
                }
                if (stickerRotationFragment.handler == null) {
                    stickerRotationFragment.handler = new Handler();
                }
                Handler handler7 = stickerRotationFragment.handler;
                if (stickerRotationFragment.repeatTask == null) {
                    stickerRotationFragment.repeatTask = new TaskRunnable(stickerRotationFragment, 25);
                }
                handler7.postDelayed(stickerRotationFragment.repeatTask, stickerRotationFragment.repeatDelay);
                return;
            case 26:
                ProgressPollerD progressPollerD = (ProgressPollerD) obj;
                int stateD = progressPollerD.currentState;
                int forwardD = progressPollerD.forwardState;
                // Kind 26 is the ProgressPollerD version of the forward/backward loop.
                if (stateD == forwardD) {
                    progressPollerD.stepForward();
                } else if (stateD == 0) {
                    progressPollerD.stepBackward();
                }
                if (progressPollerD.handler == null) {
                    progressPollerD.handler = new Handler();
                }
                Handler handler8 = progressPollerD.handler;
                if (progressPollerD.repeatRunnable == null) {
                    progressPollerD.repeatRunnable = new TaskRunnable(progressPollerD, 26);
                }
                handler8.postDelayed(progressPollerD.repeatRunnable, progressPollerD.repeatDelay);
                return;
            case 27:
                ((LinkOptionFragment) obj).infoClicked = false;
                return;
            case 28:
                TextMainFragment textMainFragment = (TextMainFragment) obj;
                View view13 = textMainFragment.bottomSheetLayout;
                // Same peek calculation as kind 4, stored in peekHeight.
                if (view13 != null && textMainFragment.recycleTabText != null && textMainFragment.bottomSheet != null && view13.getMeasuredHeight() != 0 && textMainFragment.recycleTabText.getMeasuredHeight() != 0) {
                    // Example: a 700 px sheet with a 100 px tab text list peeks 600 px.
                    textMainFragment.peekHeight = textMainFragment.bottomSheetLayout.getMeasuredHeight() - textMainFragment.recycleTabText.getMeasuredHeight();
                    textMainFragment.bottomSheet.setPeekHeight(textMainFragment.peekHeight);
                    return;
                }
                return;
            default:
                // Any kind without a case lands here. The state maps to a move code: rightState
                // gives 4, 0 gives 3, upState gives 2, downState gives 1, tested in that order; no
                // match sends no move.
                PlaybackControllerB playbackControllerB = (PlaybackControllerB) obj;
                int controlState = playbackControllerB.currentState;
                if (controlState == playbackControllerB.rightState) {
                    EditorListener2 moveListener = playbackControllerB.listener;
                    if (moveListener != null) {
                        moveListener.onMove(4);
                    }
                } else if (controlState == 0) {
                    EditorListener2 moveListener2 = playbackControllerB.listener;
                    if (moveListener2 != null) {
                        moveListener2.onMove(3);
                    }
                } else if (controlState == playbackControllerB.upState) {
                    EditorListener2 moveListener3 = playbackControllerB.listener;
                    if (moveListener3 != null) {
                        moveListener3.onMove(2);
                    }
                } else if (controlState == playbackControllerB.downState) {
                    EditorListener2 moveListener4 = playbackControllerB.listener;
                    if (moveListener4 != null) {
                        moveListener4.onMove(1);
                    }
                }
                if (playbackControllerB.handler == null) {
                    playbackControllerB.handler = new Handler();
                }
                Handler handler9 = playbackControllerB.handler;
                if (playbackControllerB.repeatRunnable == null) {
                    // The stored runnable is created with kind 29, so every repost returns to this
                    // default branch whatever kind started the loop.
                    playbackControllerB.repeatRunnable = new TaskRunnable(playbackControllerB, 29);
                }
                // Reposted after repeatDelay whether or not a move was sent, so nothing in this
                // branch ends the loop.
                handler9.postDelayed(playbackControllerB.repeatRunnable, playbackControllerB.repeatDelay);
                return;
        }
    }
}
