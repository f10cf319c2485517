package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load listener of the in-house native ad's images (app icon, feature graphic): the progress bar
 * over the image goes away once the image is loaded or has failed. Built with only a kind (the
 * background list), it leaves the result to Glide.
 */
public final class ImageLoadListener implements RequestListener<Object> {
    public final int kind;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public ImageLoadListener(int kind) {
        this.kind = kind;
        this.progressBar = null;
        this.imageView = null;
    }

    public ImageLoadListener(ProgressBar progressBar, ImageView imageView) {
        this.kind = 0;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    public ImageLoadListener(ImageView imageView, ProgressBar progressBar) {
        this.kind = 1;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        return false;
    }
}
