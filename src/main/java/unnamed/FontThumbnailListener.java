/*
 * Glide listener bound to one catalog card's view holder: when its image loads or fails, it hides
 * the holder's progress and shimmer views.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a font catalog card's loading views (progress and shimmer) once its thumbnail has loaded
 * or failed (kind 22, the font picker's catalog grid).
 */
public final class FontThumbnailListener implements RequestListener<Object> {
    public final AspectViewHolder holder;
    public final int kind;

    public FontThumbnailListener(AspectViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * Each view is checked for null, so holders whose layout lacks one of them still work.
     */
    private void hideLoading() {
        if (holder.progressView != null) {
            holder.progressView.setVisibility(View.GONE);
        }
        if (holder.shimmerView != null) {
            holder.shimmerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        hideLoading();
        // Returning false leaves Glide's normal handling in place, so the target still gets the
        // error or placeholder drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        hideLoading();
        // False lets Glide set the loaded image on the target itself.
        return false;
    }
}
