package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target of AddTextBottomSheetFragment's texture image loads: the image only has to reach Glide's
 * cache, so the loaded drawable is not kept (ImageLoadSuccessListener counts the results).
 */
public final class ImageLoadFailureListener extends CustomTarget<Drawable> {
    public final AddTextBottomSheetFragment fragment;
    public final int kind;

    public ImageLoadFailureListener(AddTextBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
