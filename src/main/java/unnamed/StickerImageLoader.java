/*
 * Receives a loaded image Drawable and turns it into a sticker placed on a StickerView at the
 * editor's stored coordinates. The constructor always sets the DrawableSticker flavour and leaves
 * lock off. matches then sets the sticker's url, alpha, colour-change flag and type, and
 * increments the editor's sticker counter. It adds the sticker only when both stored coordinates
 * are greater than zero. Any exception during setup is printed, and the method returns false in
 * every case.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

public final class StickerImageLoader implements MatchCallback  {
    public final StickerEditor host;
    public final boolean useBitmapSticker;
    public final String url;
    public final boolean colorChange;
    public final int stickerType;
    public final boolean locked;
    public final StickerView stickerView;

    public StickerImageLoader(StickerEditor host, String url, boolean colorChange, int stickerType, StickerView stickerView) {
        this.host = host;
        this.useBitmapSticker = true;
        this.url = url;
        this.colorChange = colorChange;
        this.stickerType = stickerType;
        this.locked = false;
        this.stickerView = stickerView;
    }

    @Override
    public final boolean matches(Object resource) {
        // The cast happens before the try block, so a resource that is not a Drawable throws
        // ClassCastException to the caller.
        Drawable drawable = (Drawable) resource;
        final String url = this.url;
        StickerEditor host = this.host;

        try {
            StickerItem sticker = this.useBitmapSticker
                    ? new DrawableSticker(drawable)
                    : new ImageStickerItem(drawable);
            // The counter goes up before the coordinate check, so it also advances for stickers
            // that are never added. The new value is used as the sticker's index when it is added.
            ++host.stickerCount;
            sticker.setUrl(url);
            sticker.setAlpha(100);
            sticker.setStickerColorChange(this.colorChange);
            sticker.setStickerType(this.stickerType);
            if (this.locked) {
                sticker.setStickerLock(true);
                sticker.setDrawingSticker(true);
            }
            float x = host.stickerX;
            if (x > 0.0f) {
                float y = host.stickerY;
                if (y > 0.0f) {
                    stickerView.addSticker(sticker, host.stickerCount, x, y, true);
                }
            }
            if (!url.contains("U_Crop_Image_")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final void onResult(com.bumptech.glide.load.engine.GlideException error) {
    }
}
