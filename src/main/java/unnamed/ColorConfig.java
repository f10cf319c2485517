package unnamed;

import android.graphics.Bitmap;

/**
 * Where the drawing screen sends its result: the page canvas it was opened from. Its headerView,
 * hidden while drawing, is shown again afterwards.
 */
public final class ColorConfig {
    public final StickerEditor owner;

    public ColorConfig(StickerEditor owner) {
        this.owner = owner;
    }

    /** The finished drawing is saved and placed on the page as a drawing sticker. */
    public void setResultBitmap(Bitmap bitmap) {
        new SaveImageTask(owner, 2).execute(new Bitmap[]{bitmap});
    }
}
