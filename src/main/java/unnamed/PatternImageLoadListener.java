/*
 * Glide listener for a pattern row: it hides the row's progress view on both success and failure,
 * so the spinner never stays visible after loading ends.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a pattern row's progress once its image has loaded or failed.
 */
public final class PatternImageLoadListener implements RequestListener<Drawable> {
    public final PatternViewHolder holder;

    public PatternImageLoadListener(PatternViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressView.setVisibility(View.GONE);
        // Returning false lets Glide still apply its own failure handling to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressView.setVisibility(View.GONE);
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
