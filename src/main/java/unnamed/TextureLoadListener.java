package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener of TextEffectListFragment's texture loads: a failed load is counted as a failed result
 * (a loaded one is counted by its target, ResultDispatcher).
 */
public final class TextureLoadListener implements RequestListener<Drawable> {
    public final TextEffectListFragment fragment;
    public final int kind;

    public TextureLoadListener(TextEffectListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        TextEffectListFragment.onFontDownloaded(fragment, false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
