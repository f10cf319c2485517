/*
 * Receives finished Glide loads and routes each one to a screen-specific handler chosen by the
 * integer kind given at construction, casting both the loaded resource and the stored target to
 * the types that branch expects. Bitmap branches show, filter, tint, print, tile, zoom or save the
 * image, while Drawable branches only report success to their owner. Most branches first re-check
 * that views, contexts and bitmaps are still usable, since the load completes some time after it
 * was requested.
 */
package unnamed;

import androidx.print.PrintHelper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.dynamiv_canvas.DynamicCanvasActivity;
import com.ui.view.scalableimageview.ScalableImageView;

import java.util.Objects;

public final class ResultDispatcher extends com.bumptech.glide.request.target.CustomTarget<Object> {
    /**
     * Selects the branch in onResourceReady; values 0 to 8 have their own case and anything else
     * takes the default font-download branch, so kind, target type and resource type must agree or
     * the casts fail.
     */
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Object result, com.bumptech.glide.request.transition.Transition<? super Object> transition) {
        switch (kind) {
            case 0:
                // The cast only asserts the resource type; the drawable itself is not used, and
                // the fragment is just told the download succeeded.
                Drawable resource0 = (Drawable) result;
                AddTextBottomSheetFragment.onImageDownloadResult((AddTextBottomSheetFragment) this.target, true);
                return;

            case 1:
                Bitmap bitmap = (Bitmap) result;
                // Rebuilds the canvas background: show the bitmap, keep a mutable copy, optionally
                // blur it, apply the colour or custom filter, tint it, then set the crop anchor,
                // with each step reading the shared TextStyleDefaults values.
                DynamicCanvasActivity activity = (DynamicCanvasActivity) this.target;
                if (!bitmap.isRecycled()) {
                    if ((ScalableImageView) activity.views.bgImageView != null) {
                        ScalableImageView temp = (ScalableImageView) activity.views.bgImageView;
                        temp.setImageBitmap(bitmap);
                    }

                    if ((ScalableImageView) activity.views.bgImageView != null) {
                        // A mutable copy is kept so later filtering never alters the bitmap Glide
                        // handed over; no copy is made when the background view is missing.
                        activity.canvasBitmap = bitmap.copy(bitmap.getConfig(), true);
                    }
                }

                // The GPUImage engine is created lazily, once, and only while the activity context
                // is still valid; without it the whole filter stage below is skipped.
                if (activity.filterEngine == null && AppUtils.isContextValid(activity.activity)) {
                    activity.filterEngine = new jp.co.cyberagent.android.gpuimage.GPUImage(activity.activity);
                }

                if (activity.filterEngine != null && activity.canvasBitmap != null && !activity.canvasBitmap.isRecycled()) {
                    // Blur strength is lineSpacing scaled by 0.01, e.g. 50 gives a blur size of
                    // 0.5; if blurFilter is null the engine renders with whatever filter it
                    // already holds.
                    if (TextStyleDefaults.lineSpacing > 0) {
                        float blurRadius = (float) TextStyleDefaults.lineSpacing * 0.01F;
                        if (activity.blurFilter != null) {
                            activity.blurFilter.setBlurSize(blurRadius);
                            activity.filterEngine.setFilter(activity.blurFilter);
                        }

                        activity.filteredBitmap = activity.filterEngine.getBitmapWithFilterApplied(activity.canvasBitmap);
                    } else {
                        // Without blur, filteredBitmap is still a fresh mutable copy, so it is
                        // never the same object as canvasBitmap.
                        activity.filteredBitmap =
                                activity.canvasBitmap.copy(activity.canvasBitmap.getConfig(), true);
                    }

                    if (TextStyleDefaults.textColorName != null
                            && !TextStyleDefaults.textColorName.isEmpty()) {
                        // A non-empty colour name switches to the engine path: opacity is rounded
                        // first (37.6 becomes 38), then filteredBitmap is rendered through the
                        // engine and only the output is shown, leaving filteredBitmap unchanged.
                        activity.applyFilterValue(Math.round(TextStyleDefaults.opacity));

                        if (activity.filterEngine != null
                                && activity.filteredBitmap != null
                                && !activity.filteredBitmap.isRecycled()) {
                            Objects.toString(activity.filteredBitmap);
                            Bitmap bitmap2 =
                                    activity.filterEngine.getBitmapWithFilterApplied(
                                            activity.filteredBitmap);

                            if (bitmap2 != null && !bitmap2.isRecycled()
                                    && (ScalableImageView) activity.views.bgImageView != null) {
                                ((ScalableImageView) activity.views.bgImageView).setImageBitmap(bitmap2);
                            }
                        }
                    } else if ((ScalableImageView) activity.views.bgImageView != null
                            && activity.filteredBitmap != null
                            && !activity.filteredBitmap.isRecycled()) {
                        // A null or -1 colour id, or no custom filter, shows the blurred or copied
                        // image as is; otherwise the custom filter's output replaces
                        // filteredBitmap before being shown.
                        if (TextStyleDefaults.defaultColorId == null
                                || TextStyleDefaults.defaultColorId == -1
                                || activity.gpuFilter == null) {
                            ((ScalableImageView) activity.views.bgImageView).setImageBitmap(activity.filteredBitmap);
                        } else {
                            Bitmap bitmap2 = activity.filteredBitmap = activity.applyCustomFilter(activity.filteredBitmap);
                            ((ScalableImageView) activity.views.bgImageView).setImageBitmap(bitmap2);
                        }
                    }
                }

                if (TextStyleDefaults.fontName != null && !TextStyleDefaults.fontName.isEmpty()) {
                    if ((ScalableImageView) activity.views.bgImageView != null) {
                        ScalableImageView imageView = (ScalableImageView) activity.views.bgImageView;
                        // The tint keeps the parsed colour's RGB and scales its alpha by
                        // maxCharCount times 0.01; for example a colour with alpha 255 and
                        // maxCharCount 40 gives alpha round(102.0) = 102.
                        int baseTransparentColor =
                                Color.parseColor(AppUtils.normalizeHexColor(TextStyleDefaults.fontName));
                        int transparency = Math.round(TextStyleDefaults.maxCharCount * 0.01F * Color.alpha(baseTransparentColor));
                        int transparentColor =
                                Color.argb(
                                        transparency,
                                        Color.red(baseTransparentColor),
                                        Color.green(baseTransparentColor),
                                        Color.blue(baseTransparentColor));
                        imageView.setColorFilter(transparentColor);
                    }
                } else if ((ScalableImageView) activity.views.bgImageView != null) {
                    ScalableImageView imageView = (ScalableImageView) activity.views.bgImageView;
                    // With no colour name, any earlier tint is removed so a previous background's
                    // filter does not linger.
                    imageView.clearColorFilter();
                }

                int lineCount = TextStyleDefaults.lineCount;
                if ((ScalableImageView) activity.views.bgImageView != null) {
                    ScalableImageView imageView = (ScalableImageView) activity.views.bgImageView;
                    // Values 2 to 10 pick a crop anchor, and every other value falls back to the
                    // platform CENTER_CROP with adjusted bounds; requestLayout follows each choice
                    // so the new scaling takes effect.
                    switch (lineCount) {
                        case 2:
                            imageView.setScalableType(ScalableType.CENTER_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 3:
                            imageView.setScalableType(ScalableType.CENTER_TOP_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 4:
                            imageView.setScalableType(ScalableType.CENTER_BOTTOM_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 5:
                            imageView.setScalableType(ScalableType.LEFT_CENTER_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 6:
                            imageView.setScalableType(ScalableType.RIGHT_CENTER_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 7:
                            imageView.setScalableType(ScalableType.LEFT_TOP_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 8:
                            imageView.setScalableType(ScalableType.RIGHT_TOP_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 9:
                            imageView.setScalableType(ScalableType.LEFT_BOTTOM_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        case 10:
                            imageView.setScalableType(ScalableType.RIGHT_BOTTOM_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                            break;
                        default:
                            imageView.setAdjustViewBounds(true);
                            ((ScalableImageView) activity.views.bgImageView).setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                            ((ScalableImageView) activity.views.bgImageView).requestLayout();
                    }
                }
                return;

            case 2:
                Drawable resource2 = (Drawable) result;
                EditActivity activity2 = (EditActivity) this.target;
                // The page-loaded callback is skipped once the activity is no longer valid, since
                // the load can outlive it.
                if (AppUtils.isContextValid(activity2)) {
                    EditActivity.onPageLoaded(activity2, true);
                }
                return;

            case 3:
                Bitmap bitmap2 = (Bitmap) result;
                ImageEraserFragment eraser2 = (ImageEraserFragment) this.target;
                try {
                    // pendingRefresh is raised before the canvas is prepared, and it is cleared
                    // only after a refresh actually runs, so if the view is not ready yet the flag
                    // stays true.
                    eraser2.pendingRefresh = true;
                    eraser2.prepareCanvas();
                    if (!bitmap2.isRecycled()) {
                        eraser2.sourceBitmap = null;
                        // The source bitmap is reset to null first, then replaced with one derived
                        // from the loaded bitmap through Bitmap.createBitmap.
                        Bitmap temp = Bitmap.createBitmap(bitmap2);
                        eraser2.sourceBitmap = temp;
                        if (eraser2.viewReady && eraser2.pendingRefresh) {
                            eraser2.refreshCanvas(true);
                            eraser2.pendingRefresh = false;
                        }
                    } else {
                        bitmap2.isRecycled();
                    }

                } catch (Throwable th) {
                    // Any failure while preparing or refreshing is printed and swallowed, so it
                    // never propagates into the Glide callback.
                    th.printStackTrace();
                }
                return;

            case 4:
                Bitmap resource4 = (Bitmap) result;
                MyDesignFragment fragment4 = (MyDesignFragment) this.target;
                // Printing needs both the fragment's activity and that activity's base context to
                // be valid; otherwise the bitmap is dropped silently.
                if (AppUtils.isContextValid(fragment4.activity)) {
                    NEWBusinessCardMainActivity activity4 =
                            (NEWBusinessCardMainActivity) fragment4.activity;
                    if (AppUtils.isContextValid(activity4.baseContext)) {
                        try {
                            resource4.toString();
                            PrintHelper printHelper = new PrintHelper(activity4.baseContext);
                            // Fit mode scales the whole bitmap onto the page, and the job name is
                            // the app folder name followed by "_Print"; exceptions from the print
                            // framework are swallowed.
                            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                            printHelper.printBitmap(
                                    activity4.getString(R.string.app_folder_name) + "_Print",
                                    resource4);
                        } catch (Exception e) {
                            e.toString();
                        }
                    }
                }
                return;

            case 5:
                Bitmap resource5 = (Bitmap) result;
                ObCShapeMainActivity activity5 = (ObCShapeMainActivity) this.target;
                // The drawable is stored even when the view is absent; when the view exists, it
                // tiles by repeating along both axes.
                activity5.backgroundDrawable = new BitmapDrawable(activity5.getResources(), resource5);
                if (activity5.backgroundView != null) {
                    activity5.backgroundDrawable.setTileModeX(Shader.TileMode.REPEAT);
                    activity5.backgroundDrawable.setTileModeY(Shader.TileMode.REPEAT);
                    activity5.backgroundView.setBackground(activity5.backgroundDrawable);
                }
                return;

            case 6:
                Bitmap resource6 = (Bitmap) result;
                ZoomPanelHolder holder6 = (ZoomPanelHolder) this.target;
                // Zoom is enabled only when both views exist and the bitmap is still usable;
                // otherwise the progress bar is left showing. Maximum zoom is 5x, and a double tap
                // zooms to 2x.
                if (holder6.imgScale != null && holder6.progressBar != null && !resource6.isRecycled()) {
                    holder6.imgScale.setZoomEnabled(true);
                    holder6.imgScale.setMaxScale(5.0f);
                    holder6.imgScale.setDoubleTapZoomScale(2.0f);
                    holder6.imgScale.setImage(ImageSource.bitmap(resource6));
                    holder6.progressBar.setVisibility(View.GONE);
                }
                return;

            case 7:
                Bitmap resource7 = (Bitmap) result;
                ZoomPanelHolderSecondary holder7 = (ZoomPanelHolderSecondary) this.target;
                // Mirrors the previous branch for the secondary holder: up to 5x zoom, 2x on
                // double tap, progress bar hidden only on success.
                if (holder7.imgScale != null && holder7.progressBar != null && !resource7.isRecycled()) {
                    holder7.imgScale.setZoomEnabled(true);
                    holder7.imgScale.setMaxScale(5.0f);
                    holder7.imgScale.setDoubleTapZoomScale(2.0f);
                    holder7.imgScale.setImage(ImageSource.bitmap(resource7));
                    holder7.progressBar.setVisibility(View.GONE);
                }
                return;

            case 8:
                Bitmap resource8 = (Bitmap) result;
                StickerEditor editor8 = (StickerEditor) this.target;
                // Progress is shown before the save task starts, with mode 0, on the loaded
                // bitmap.
                editor8.showProgress();
                new SaveImageTask(editor8, 0).execute(new Bitmap[]{resource8});
                return;

            default:
                // Any kind outside 0 to 8 lands here; the drawable is only type-checked, and the
                // fragment is told the font download succeeded.
                Drawable resource9 = (Drawable) result;
                TextEffectListFragment.onFontDownloaded((TextEffectListFragment) this.target, true);
                return;
        }
    }

    /**
     * Nothing is released when Glide clears the load; the placeholder is ignored and targets keep
     * whatever they stored.
     */
    @Override
    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
    }
}
