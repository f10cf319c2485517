package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide result of a list preview (a drawable, or a bitmap for the editor's background image, kind
 * 12); kind picks the row whose placeholder and error views follow the load. Both callbacks return false, so Glide still sets the image or the error drawable itself.
 */
public final class ImageCallback implements RequestListener<Object> {

    public final Object holder;
    public final int kind;

    public ImageCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        switch (kind) {
            case 0:
                ((StickerGridViewHolder) holder).loadingView.setVisibility(View.GONE);
                break;
            case 30:
                ((PageViewHolder) holder).placeholder.setVisibility(View.GONE);
                break;
            case 27:
                ((PreviewViewHolder) holder).binding.progressBar.setVisibility(View.GONE);
                break;
            case 10: {
                // A saved design whose preview can't be read shows "preview not generated".
                CardBinding binding = ((DesignCardViewHolder) holder).binding;
                binding.frontView.setVisibility(View.VISIBLE);
                binding.previewFailedView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                ((StickerGridViewHolder) holder).loadingView.setVisibility(View.GONE);
                break;
            case 30:
                ((PageViewHolder) holder).placeholder.setVisibility(View.GONE);
                break;
            case 27:
                ((PreviewViewHolder) holder).binding.progressBar.setVisibility(View.GONE);
                break;
            case 10: {
                CardBinding binding = ((DesignCardViewHolder) holder).binding;
                binding.placeholderView.setVisibility(View.GONE);
                binding.frontView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                break;
            }
            case 5:
            case 6: {
                // A template sample that loaded hides its placeholder overlay.
                UnitLabelBinding binding = kind == 5 ? ((SampleViewHolder) holder).binding : ((ItemViewHolder2) holder).binding;
                ((View) binding.overlayImage).setVisibility(View.GONE);
                break;
            }
            case 28: {
                ((View) ((HeaderViewHolder2) holder).binding.overlayImage).setVisibility(View.GONE);
                break;
            }
            case 12:
                // The editor's background picture or pattern at an address (applyImageMode 5) is
                // shown once loaded, as one read from the assets is.
                ((EditorFragment) holder).sourceBitmap = (Bitmap) resource;
                ((EditorFragment) holder).setPreview((Bitmap) resource);
                break;
            default:
                break;
        }
        return false;
    }
}
