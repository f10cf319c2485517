/*
 * Handles a finished Glide load by placing the result into the sticker editor. onResourceReady
 * hands the resource to matches, where kind, fixed by the chosen constructor, picks the work.
 * Kinds 0 and 1 put a copy of the loaded Bitmap into an existing CustomImageView, reapply its
 * stored style settings, attach it to the editor's StickerView, make it the selected view and
 * refresh the canvas. Kind 2 wraps a loaded Drawable in a new DrawableSticker and adds it as a new
 * layer. Both Glide callbacks return false, which leaves Glide to deliver the result or failure to
 * its target as usual.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public final class ImageLoadCallback implements MatchCallback, com.bumptech.glide.request.RequestListener<Object> {

    /**
     * 0 or 1 for a CustomImageView target, 2 for a StickerView target; matches treats any value
     * other than 0 and 1 as kind 2.
     */
    public final int kind;
    public final StickerEditor editor;
    public final View target;
    public final String url;
    /**
     * Passed to setStickerColorChange; the caller chooses it for kind 0, and it is true for kind 1
     * and false for kind 2.
     */
    public final boolean colorChange;

    @Override
    public final boolean matches(Object source) {
        View targetView = this.target;
        boolean colorChange = this.colorChange;
        StickerEditor editor = this.editor;
        String url = this.url;
        switch (this.kind) {
            case 0:
                // This cast sits outside the try, so a resource that is not a Bitmap throws
                // ClassCastException out of matches.
                final Bitmap source1 = (Bitmap) source;
                final CustomImageView targetView1 = (CustomImageView) targetView;
                try {
                    targetView1.setUrl(url);
                    CustomImageView imgView = targetView1;
                    // Bitmap.copy makes a separate mutable ARGB_8888 bitmap, so edits on the view
                    // do not write into the bitmap Glide delivered.
                    Bitmap bitmapCopy = source1.copy(Bitmap.Config.ARGB_8888, true);
                    editor.getClass();
                    imgView.setImage(bitmapCopy);

                    imgView.refreshImage();
                    imgView.setStickerColorChange(colorChange);
                    // Each setter below gets its own getter's value, re-running it with the view's
                    // current settings now that the image has been replaced.
                    imgView.setColor(imgView.getColor());
                    imgView.setStickerBlurChange(imgView.getStickerBlurChange());
                    // The color is also applied through the StickerView, but only when the editor
                    // has one.
                    if (editor.stickerView != null) {
                        StickerView stickerView = editor.stickerView;
                        stickerView.applyStickerColor(imgView.getColor(), imgView);
                    }
                    imgView.setStickerBlendFilter(imgView.getStickerBlendFilter());
                    imgView.setStickerFilterName(imgView.getStickerFilterName());
                    imgView.setStickerFilterValue(imgView.getStickerFilterValue());
                    imgView.setStickerBrightnessChange(imgView.getStickerBrightnessChange());
                    imgView.setStickerContrastChange(imgView.getStickerContrastChange());
                    imgView.setStickerExposureChange(imgView.getStickerExposureChange());
                    imgView.setStickerSaturationChange(imgView.getStickerSaturationChange());
                    imgView.setStickerWarmthChange(imgView.getStickerWarmthChange());
                    imgView.setStickerSharpnessChange(imgView.getStickerSharpnessChange());
                    imgView.setStickerHighlightChange(imgView.getStickerHighlightChange());
                    imgView.setStickerVignetteChange(imgView.getStickerVignetteChange());
                    if (editor.stickerView != null) {
                        StickerView stickerView = editor.stickerView;
                        stickerView.attachImageView(imgView);
                    }
                    // The reloaded view becomes the editor's selection before refreshCanvasState
                    // runs.
                    editor.selectedImageView = imgView;
                    CustomImageView finalImgView = imgView;
                    editor.refreshCanvasState();
                    // The follow-up task is posted to the view's queue, so it runs after this
                    // callback returns; kind 1 posts with 20 instead of 19.
                    finalImgView.post(new TaskRunnable(this, 19));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                final Bitmap source2 = (Bitmap) source;
                final CustomImageView targetView2 = (CustomImageView) targetView;
                try {
                    targetView2.setUrl(url);
                    CustomImageView imgView = targetView2;
                    // Unlike kind 0, kind 1 resets opacity to 100 and sets the color flag before
                    // the image is swapped.
                    imgView.setOpacity(100);
                    imgView.setStickerColorChange(colorChange);

                    Bitmap bitmapCopy = source2.copy(Bitmap.Config.ARGB_8888, true);
                    editor.getClass();
                    imgView.setImage(bitmapCopy);

                    imgView.refreshImage();
                    imgView.setStickerColorChange(colorChange);
                    imgView.setColor(imgView.getColor());
                    imgView.setStickerBlurChange(imgView.getStickerBlurChange());
                    if (editor.stickerView != null) {
                        StickerView stickerView = editor.stickerView;
                        stickerView.applyStickerColor(imgView.getColor(), imgView);
                    }
                    imgView.setStickerBlendFilter(imgView.getStickerBlendFilter());
                    imgView.setStickerFilterName(imgView.getStickerFilterName());
                    imgView.setStickerFilterValue(imgView.getStickerFilterValue());
                    imgView.setStickerBrightnessChange(imgView.getStickerBrightnessChange());
                    imgView.setStickerContrastChange(imgView.getStickerContrastChange());
                    imgView.setStickerExposureChange(imgView.getStickerExposureChange());
                    imgView.setStickerSaturationChange(imgView.getStickerSaturationChange());
                    imgView.setStickerWarmthChange(imgView.getStickerWarmthChange());
                    imgView.setStickerSharpnessChange(imgView.getStickerSharpnessChange());
                    imgView.setStickerHighlightChange(imgView.getStickerHighlightChange());
                    imgView.setStickerVignetteChange(imgView.getStickerVignetteChange());
                    if (editor.stickerView != null) {
                        StickerView stickerView = editor.stickerView;
                        stickerView.attachImageView(imgView);
                    }
                    editor.selectedImageView = imgView;
                    CustomImageView finalImgView2 = imgView;
                    editor.refreshCanvasState();
                    finalImgView2.post(new TaskRunnable(this, 20));
                    url.contains("U_Crop_Image_");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            default:
                // Kind 2 expects a Drawable, and this cast is also outside the try.
                final Drawable source3 = (Drawable) source;
                final StickerView targetView3 = (StickerView) targetView;
                try {
                    // Clears the current selection before the new sticker is added.
                    editor.clearSelection();
                    DrawableSticker item = new DrawableSticker(source3);
                    // stickerCount is raised before the layer index is read, so the sticker is
                    // added at the new count: with 3 stickers, the count becomes 4 and addSticker
                    // gets 4.
                    int layerIndex = editor.stickerCount;
                    editor.stickerCount = layerIndex + 1;
                    item.setUrl(url);
                    item.setAlpha(100);
                    item.setStickerColorChange(colorChange);
                    item.setStickerType(item.getStickerType());
                    item.getStickerType();
                    StickerView mPhotoEditorView1 = targetView3;
                    int validLayerIndex = editor.stickerCount;
                    // Adding needs a laid-out view; otherwise it is deferred until layout.
                    if (mPhotoEditorView1.isLaidOut()) {
                        mPhotoEditorView1.addSticker(item, validLayerIndex);
                    } else {
                        mPhotoEditorView1.post(() -> mPhotoEditorView1.addSticker(item, validLayerIndex));
                    }
                    url.contains("U_Crop_Image_");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
        // onResult only reads kind, so a failed load has no effect here beyond returning false.
        onResult(e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target<Object> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        return matches(resource);
    }

    private final void onLoadStarted(com.bumptech.glide.load.engine.GlideException error) {}

    @Override
    public final void onResult(com.bumptech.glide.load.engine.GlideException error) {
        int kind = this.kind;
    }

    private final void onLoadCleared(com.bumptech.glide.load.engine.GlideException error) {}

    // ── Constructors (no logic, just assignments) ────────────────────────────

    public ImageLoadCallback(StickerEditor editor, CustomImageView target, String url, boolean colorChange) {
        // Kind 0 constructor; the caller supplies colorChange.
        this.kind = 0;
        this.editor = editor;
        this.target = target;
        this.url = url;
        this.colorChange = colorChange;
    }

    public ImageLoadCallback(StickerEditor editor, CustomImageView target, String url) {
        // Kind 1 constructor, with colorChange fixed to true.
        this.kind = 1;
        this.editor = editor;
        this.target = target;
        this.url = url;
        this.colorChange = true;
    }

    public ImageLoadCallback(StickerEditor editor, StickerView view, String url) {
        // Kind 2 constructor; the target is the StickerView that receives the new sticker.
        this.kind = 2;
        this.editor = editor;
        this.url = url;
        this.colorChange = false;
        this.target = view;
    }

}
