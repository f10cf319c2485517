package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A callback whose kind picks the use. Kinds 7 and 14 (SaveImageTask: the saved canvas and the
 * saved drawing loaded back onto the page) are the Glide target of a load whose request listener
 * (ImageLoadCallback, StickerLoadCallback) places the image; the target itself keeps nothing.
 */
public final class ErrorCallback extends CustomTarget<Object> {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
