/*
 * Listens to a Glide load and, when the result is a bitmap and the canvas activity is still
 * usable, stores it as that activity's pattern and redraws its preview with the remembered texture
 * type.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.ui.dynamiv_canvas.DynamicCanvasActivity;

/**
 * Load listener for a texture picture. Kind 0: the custom canvas screen tiles the loaded texture
 * of the given type over its preview.
 */
public final class BitmapCallback implements RequestListener<Drawable> {
    /**
     * onResourceReady casts this to DynamicCanvasActivity.
     */
    public final Object target;
    public final String url;
    public final int textureType;
    public final int kind;

    public BitmapCallback(Object target, String url, int textureType, int kind) {
        this.target = target;
        this.url = url;
        this.textureType = textureType;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its own failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DynamicCanvasActivity activity = (DynamicCanvasActivity) this.target;
        // Non-bitmap drawables and closed activities are skipped; returning false still lets Glide
        // put the image into its target.
        if (resource instanceof BitmapDrawable && AppUtils.isContextValid(activity)) {
            activity.patternBitmap = ((BitmapDrawable) resource).getBitmap();
            activity.updatePreview(textureType);
        }
        return false;
    }
}
