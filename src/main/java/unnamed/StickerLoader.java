/*
 * Glide request listener that puts a newly loaded drawable on the sticker view's current sticker.
 * The view, editor and url are fixed when the request is built, but the sticker is looked up only
 * when the image arrives. The drawable is sized to the sticker's present width and height, the url
 * is stored, the view is redrawn and the editor is told with code 7.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.view.sticker.StickerView;

/**
 * Replaces the picture of the selected sticker with the loaded image (kept at the sticker's size)
 * and records the change on the page.
 */
public final class StickerLoader implements RequestListener<Drawable> {
    public final int kind;
    public final StickerEditor editor;
    public final StickerView stickerView;
    public final String url;

    public StickerLoader(int kind, StickerEditor editor, StickerView stickerView, String url) {
        this.kind = kind;
        this.editor = editor;
        this.stickerView = stickerView;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide and the target, and the sticker stays as it
        // was.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        StickerItem sticker = stickerView != null ? stickerView.getCurrentSticker() : null;
        if (sticker != null && resource != null) {
            sticker.setDrawable(resource, sticker.getWidth(), sticker.getHeight());
            sticker.setUrl(url);
            stickerView.invalidate();
            editor.updateSticker(7, sticker);
        }
        return false;
    }
}
