/*
 * Glide request listener for a PreviewHolder that hides its progress view (GONE, 8) both when a
 * resource is ready and when loading fails. Every path returns false, so Glide goes on with its
 * usual handling of the target. The type field selects a branch, but both branches do the same
 * work.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import java.util.Objects;

public final class ProgressBarListener implements MatchCallback, com.bumptech.glide.request.RequestListener<Object>
{
    public final int type;
    public final PreviewHolder holder;

    public ProgressBarListener(PreviewHolder holder, int type){
        this.type = type;
        this.holder = holder;
    }
    @Override
    public final boolean matches(Object o)
    {
        PreviewHolder holder = this.holder;
        switch (this.type){
            case 0:{
                Drawable drawable =(Drawable)o;
                ((ProgressBar)holder.binding.progressView).setVisibility(8);
                return false;
            }
            default:{
                Drawable drawable =(Drawable)o;
                ((ProgressBar)holder.binding.progressView).setVisibility(8);
                return false;
            }
        }
    }

    @Override
    public final void onResult(com.bumptech.glide.load.engine.GlideException input){
        PreviewHolder holder = this.holder;
        switch (this.type){
            case 0:
                ((ProgressBar)holder.binding.progressView).setVisibility(8);
                return;
            default:
                if(input != null){
                    if(input.getCauses() != null)
                        Objects.toString(input.getCauses());
                }
                ((ProgressBar)holder.binding.progressView).setVisibility(8);
                return;
        }
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
        onResult(e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target<Object> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        return matches(resource);
    }
}
