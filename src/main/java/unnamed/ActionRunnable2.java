/*
 * Runs one of several UI actions chosen by the action code, with first and second cast to whatever
 * that action expects, so a mismatched pair fails with a ClassCastException at the cast. Codes 2
 * and 6 handle an image returned by a picker, and 3 and 5 pass a CustomImageView to a host's
 * updateImageView. Code 4 sizes a StickerEditor's canvas and zoom limits, posts a follow-up
 * TaskRunnable and then loads a design. Any other code does nothing.
 */
package unnamed;

import android.net.Uri;

import com.infographicmaker.R;
import com.ui.view.sticker.CustomImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class ActionRunnable2 implements Runnable {

    public final int action;

    public final Object first;

    public final Object second;

    /** second again, under the name TaskRunnable kind 14 reads it (the page of case 4). */
    public final Object payload;

    public ActionRunnable2(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.payload = second;
    }

    /**
     * Assigns the same fields as the three-argument constructor, with the arguments in a different
     * order; flag is not stored.
     */
    public ActionRunnable2(final Object second, final int action, final Object first, final boolean flag) {
        this.action = action;
        this.second = second;
        this.first = first;
        this.payload = second;
    }

    @Override
    public final void run() {
        switch(action) {
            case 2:
                PickedImage mediaItem2 = (PickedImage)first;
                ClickHandler4 callback = (ClickHandler4)second;
                // A null item means nothing was picked; the fragment then only shows "Failed to
                // choose image", and only while its galleryButton is non-null.
                if (mediaItem2 != null) {
                    String imageSrc = mediaItem2.originalPath;
                    //Check if image is valid
                    String imageExt = FileUtils.getFileExtension(imageSrc);
                    // The extension check ignores case, so jpg, png and jpeg pass in any
                    // letter case.
                    if(imageExt.equalsIgnoreCase("jpg") || imageExt.equalsIgnoreCase("png")|| imageExt.equalsIgnoreCase("jpeg")) {
                        File f = new File(imageSrc);
                        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes, so a file of exactly
                        // that size is cropped and one byte larger is rejected. lastQuery is only
                        // reassigned after this check, so the file deleted here is whatever
                        // lastQuery held before this pick, and no crop starts.
                        if(f.length() > 20*1024*1024 ){
                            // The snackbar needs both a non-null galleryButton and a valid host
                            // activity; the deletion and return happen either way.
                            if(((StickerMainFragment)callback.fragment).galleryButton != null &&
                                    AppUtils.isContextValid(((StickerMainFragment)callback.fragment).hostActivity)) {
                                ((StickerMainFragment)callback.fragment).showSnackbar(((StickerMainFragment)callback.fragment).hostActivity.getString(R.string.err_img_too_large));
                            }
                            FileUtils.deleteFile(((StickerMainFragment)callback.fragment).lastQuery);
                            return;
                        }
                        ((StickerMainFragment)callback.fragment).lastQuery = imageSrc;
                        // The crop writes a PNG into the app's files directory, named with the
                        // current millisecond time so successive crops get distinct names, and
                        // caps the result at 1024 × 1024 pixels. Any failure while building or
                        // starting the crop is printed and the runnable returns normally.
                        try {
                            ((StickerMainFragment)callback.fragment).applyCropOptions(UCrop.of(Uri.parse("file://" + ((StickerMainFragment)callback.fragment).lastQuery), Uri.fromFile(new File(((StickerMainFragment)callback.fragment).hostActivity.getFilesDir(),
                                    "U_Crop_Image_" + System.currentTimeMillis() + ".png")))
                                    .withMaxResultSize(1024, 1024))
                                    .start(((StickerMainFragment)callback.fragment).hostActivity);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Extensions other than jpg, png and jpeg only produce a message; nothing
                        // is deleted.
                        if(((StickerMainFragment)callback.fragment).galleryButton != null) {
                            ((StickerMainFragment) callback.fragment).showSnackbar("Please select valid file.");
                        }
                    }
                } else {
                    if (((StickerMainFragment)callback.fragment).galleryButton != null) {
                        ((StickerMainFragment) callback.fragment).showSnackbar("Failed to choose image");
                    }
                }
                return;
            case 3:
                EditorListener editorListener = (EditorListener)second;
                editorListener.host.updateImageView((CustomImageView)first);
                return;
            case 4:
                StickerEditor editor = (StickerEditor)this.second;
                // The layout work runs only while the editor is added, its activity is valid and
                // baseView exists; otherwise neither the resize nor the design load happens.
                if(AppUtils.isContextValid(editor.hostActivity) && editor.isAdded() && editor.baseView != null) {
                    float finalCurrentResourceWidth = editor.resourceWidth;
                    float finalCurrentResourceHeight = editor.resourceHeight;
                    int baseWidth = editor.baseView.getWidth();
                    int baseHeight = editor.baseView.getHeight();
                    // The overlay is matched to baseView's current on-screen size, read before
                    // baseView's layout params are changed below.
                    if (editor.overlayView != null) {
                        editor.overlayView.getLayoutParams().width = editor.baseView.getWidth();
                        editor.overlayView.getLayoutParams().height = editor.baseView.getHeight();
                        editor.overlayView.requestLayout();
                    }

                    // The minimum zoom fits the resource width into baseView's current width, and
                    // the maximum is four times that, from dividing by 0.25. For example, a
                    // 1080-pixel-wide view and a 2160-wide resource give a minimum of 0.5 and a
                    // maximum of 2.0. A resource width of 0 makes the float division give infinity
                    // or NaN rather than throw.
                    float scaleToFitTemplate = (float)editor.baseView.getWidth() / finalCurrentResourceWidth;
                    float maxScale = scaleToFitTemplate / 0.25F;
                    if (editor.zoomLayout != null) {
                        editor.zoomLayout.setMaxZoom(maxScale);
                        editor.zoomLayout.setMinZoom(scaleToFitTemplate);
                    }

                    if(editor.zoomLayout != null) {
                        // A 100 ms animated zoom to the fit scale, so the canvas starts at the
                        // minimum zoom.
                        editor.zoomLayout.setZoomAnimationDuration(100);
                        editor.zoomLayout.zoomTo(scaleToFitTemplate, true);
                    }

                    // baseView is then given the resource's own size, rounded to whole pixels, so
                    // a width of 1080.6 becomes 1081.
                    editor.baseView.getLayoutParams().width = Math.round(finalCurrentResourceWidth);
                    editor.baseView.getLayoutParams().height = Math.round(finalCurrentResourceHeight);
                    editor.baseView.requestLayout();
                    if(editor.zoomLayout != null && editor.baseView != null) {
                        // Posting runs the follow-up on a later turn of the UI thread, after this
                        // method has set the new layout params.
                        editor.zoomLayout.post(new TaskRunnable(this, 14));
                    }

                    // A null design leaves the resized canvas without a loaded design.
                    if((DesignItem)first != null) {
                        editor.loadDesign((DesignItem)this.first);
                    }
                }
                return;
            case 5:
                // Unlike code 3, the target here is the StickerEditor held as the FilterCallback's
                // fragment.
                StickerEditor stickerEditor = (StickerEditor)((FilterCallback)second).fragment;
                stickerEditor.updateImageView((CustomImageView)first);
                return;
            case 6:
                PickedImage item = (PickedImage) first;
                FilterCallback fcallback = (FilterCallback) second;
                if (item != null) {
                    // The original path is preferred; the fallback path is used only when the
                    // original is null or empty, and when both are, progress is hidden and an
                    // error message is shown instead of loading.
                    if (item.originalPath != null && !item.originalPath.isEmpty()) {
                        fcallback.fragment.loadImage(item.originalPath);
                    } else if (item.fallbackPath != null && !item.fallbackPath.isEmpty()) {
                        fcallback.fragment.loadImage(item.fallbackPath);
                    } else {
                        fcallback.fragment.hideProgress();
                        fcallback.fragment.showMessage("Please select valid file.");
                    }
                } else {
                    fcallback.fragment.hideProgress();
                    fcallback.fragment.showMessage("Failed to choose image");
                }
                return;
        }
    }
}
