/*
 * Glide listener for a reloaded SVG. On success it finds the sticker by index in the StickerView's
 * current list and swaps in the drawable at the sticker's existing width and height. It then
 * stores the new url, clears the SVG colour list, redraws the view and reports the change to the
 * editor with code 26.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.view.sticker.StickerView;

/**
 * Replaces the picture of the SVG sticker at layer position index with the loaded SVG (kept at the
 * sticker's size, its colour changes dropped) and records the change on the page.
 */
public final class SvgLoadCallback implements RequestListener<Drawable> {
    public final int index;
    public final StickerEditor editor;
    public final StickerView stickerView;
    public final String url;

    public SvgLoadCallback(int index, StickerEditor editor, StickerView stickerView, String url) {
        this.index = index;
        this.editor = editor;
        this.stickerView = stickerView;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure itself, and the sticker is left unchanged.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The index is checked against the sticker list as it is when the load finishes.
        if (stickerView == null || resource == null || index < 0 || index >= stickerView.getAllSticker().size()) {
            return false;
        }
        StickerItem sticker = stickerView.getAllSticker().get(index);
        sticker.setDrawable(resource, sticker.getWidth(), sticker.getHeight());
        sticker.setUrl(url);
        // Nulling the colour list drops colour replacements made for the previous SVG.
        sticker.setSVGColorList(null);
        stickerView.invalidate();
        editor.updateSticker(26, sticker);
        // Returning false also lets Glide deliver the resource to its target.
        return false;
    }
}
