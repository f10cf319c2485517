package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target for loads whose result is taken by their load listener: it keeps nothing itself.
 */
public final class ErrorListener extends CustomTarget<Object> {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
