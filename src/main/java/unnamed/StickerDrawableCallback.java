/*
 * When the drawable arrives, matches first clears the way for the sticker's id with
 * prepareSticker, then adds the new item, and finally calls owner.onPageStickerLoaded. Every value
 * is fixed in final fields at construction, so each callback serves exactly one sticker. Only
 * matches acts on a load; onResult does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Holds the geometry of an ImageSticker until its drawable has loaded, then adds a new
 * ImageStickerItem at that position, size and rotation.
 */
public final class StickerDrawableCallback implements MatchCallback {
    public final int kind;
    public final StickerEditor owner;
    public final ImageSticker sticker;
    /**
     * These are captured at construction, but StickerEditor.scaleFactor is read only when the
     * drawable arrives. A scale change in between is picked up, while position, size and rotation
     * are not.
     */
    public final float posX;
    public final float posY;
    public final float width;
    public final float height;
    public final double rotation;

    public StickerDrawableCallback(StickerEditor owner, ImageSticker sticker, float posX, float posY, float width, float height, double rotation, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sticker = sticker;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    @Override
    public final boolean matches(Object loadedDrawable) {
        // Every kind runs the same steps and adds the sticker to the page's image layer
        // (overlayStickerView) through addImageSticker.
        switch (this.kind) {
            case 0: {
                // The cast is outside the try, so the argument must be a Drawable. Anything else
                // throws out of matches before onPageStickerLoaded runs.
                Drawable drawable = (Drawable) loadedDrawable;
                StickerEditor owner = this.owner;
                ImageSticker sticker = this.sticker;

                try {
                    // Any Throwable from these steps is printed and swallowed. The sticker may
                    // then be missing, but the owner is still notified below.
                    owner.overlayStickerView.prepareSticker(sticker.getId());
                    ImageStickerItem newSticker = new ImageStickerItem(drawable);
                    newSticker.setUrl(sticker.getImageStickerImage());
                    newSticker.setAlpha(sticker.getOpacity());
                    owner.overlayStickerView.addImageSticker(newSticker, sticker.getId(), this.posX, this.posY, this.width, this.height, StickerEditor.scaleFactor, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                Drawable drawable = (Drawable) loadedDrawable;
                StickerEditor owner = this.owner;
                ImageSticker sticker = this.sticker;

                try {
                    owner.overlayStickerView.prepareSticker(sticker.getId());
                    ImageStickerItem newSticker = new ImageStickerItem(drawable);
                    newSticker.setUrl(sticker.getImageStickerImage());
                    newSticker.setAlpha(sticker.getOpacity());
                    owner.overlayStickerView.addImageSticker(newSticker, sticker.getId(), this.posX, this.posY, this.width, this.height, StickerEditor.scaleFactor, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                Drawable drawable = (Drawable) loadedDrawable;
                StickerEditor owner = this.owner;
                ImageSticker sticker = this.sticker;

                try {
                    owner.overlayStickerView.prepareSticker(sticker.getId());
                    ImageStickerItem newSticker = new ImageStickerItem(drawable);
                    newSticker.setUrl(sticker.getImageStickerImage());
                    newSticker.setAlpha(sticker.getOpacity());
                    owner.overlayStickerView.addImageSticker(newSticker, sticker.getId(), this.posX, this.posY, this.width, this.height, StickerEditor.scaleFactor, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after every branch, whether the add succeeded or threw, so the owner hears once per
        // delivered drawable.
        this.owner.onPageStickerLoaded();

        // Returns false for every input.
        return false;
    }

    @Override
    public final void onResult(com.bumptech.glide.load.engine.GlideException result) {
        // A failed load adds no sticker and does not call onPageStickerLoaded.
        int kind = this.kind;
    }
}
