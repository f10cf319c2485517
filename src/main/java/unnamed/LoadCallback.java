/*
 * Glide hands the decoded bitmap here. Only a ready resource triggers printing, and a failed or
 * cleared load prints nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.print.PrintHelper;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.infographicmaker.R;
import com.ui.activity.ShareImgActivity;

/**
 * Target of ShareImgActivity's print load (kind 0 premium, kind 1 free): the loaded image is
 * printed, fitted to the page, as "&lt;app folder&gt;_Print".
 */
public final class LoadCallback extends CustomTarget<Bitmap> {
    public final ShareImgActivity activity;
    public final int kind;

    public LoadCallback(ShareImgActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Both the activity and its context field must be valid, because the print helper is built
        // on the context.
        if (AppUtils.isContextValid(activity) && AppUtils.isContextValid(activity.context)) {
            try {
                PrintHelper printHelper = new PrintHelper(activity.context);
                // Fit mode scales the whole image into the printable area, keeping its aspect
                // ratio.
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // printBitmap opens the system print flow with this job name and the loaded
                // bitmap.
                printHelper.printBitmap(activity.getString(R.string.app_folder_name) + "_Print", resource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This target keeps no reference to the bitmap, so a cleared load leaves nothing to release
     * here.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
