/*
 * Forwards the outcome of each texture load to AddTextBottomSheetFragment.onImageDownloadResult
 * for the fragment given at construction: true when the drawable is ready, false when the load
 * failed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener of AddTextBottomSheetFragment's texture image loads: each result, loaded or failed, is
 * counted by onImageDownloadResult.
 */
public final class ImageLoadSuccessListener implements RequestListener<Drawable> {
    public final AddTextBottomSheetFragment fragment;
    public final int kind;

    public ImageLoadSuccessListener(AddTextBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        AddTextBottomSheetFragment.onImageDownloadResult(fragment, false);
        // Returning false leaves the failure unconsumed, so Glide still goes on to notify the
        // request's target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        AddTextBottomSheetFragment.onImageDownloadResult(fragment, true);
        // Returning false lets Glide still deliver the drawable to the target.
        return false;
    }
}
