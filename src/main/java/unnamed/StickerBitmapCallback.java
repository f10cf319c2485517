/*
 * A ResultCallback that is invoked with an ImageResult. It passes the stored bitmap and that
 * result to StickerView.applyBitmap, wraps the returned bitmap in a BitmapDrawable built with the
 * view's resources, and sets that drawable on the target StickerItem. The four values it needs are
 * captured at construction, and invoke always returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ui.view.sticker.StickerView;

public final class StickerBitmapCallback implements ResultCallback {
    public final int index;
    public final Bitmap bitmap;
    public final StickerView stickerView;
    public final StickerItem target;

    public StickerBitmapCallback(StickerView stickerView, StickerItem target, Bitmap bitmap, int index) {
        this.index = index;
        this.stickerView = stickerView;
        this.target = target;
        this.bitmap = bitmap;
    }

    // Every variant applies the loaded image result to the bitmap and sets it on the target.
    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0: {
                // The cast throws ClassCastException for any argument that is neither an
                // ImageResult nor null; a null result leaves the target's drawable as it was.
                ImageResult result = (ImageResult) obj;
                if (result != null) {
                    // Passing the view's Resources lets the drawable take its display density from
                    // them instead of using the default.
                    BitmapDrawable mainDrawable = new BitmapDrawable(this.stickerView.getResources(), StickerView.applyBitmap(this.bitmap, result));
                    this.target.setDrawable(mainDrawable);
                }
                return null;
            }
            case 1: {
                ImageResult result = (ImageResult) obj;
                if (result != null) {
                    BitmapDrawable mainDrawable = new BitmapDrawable(this.stickerView.getResources(), StickerView.applyBitmap(this.bitmap, result));
                    this.target.setDrawable(mainDrawable);
                }
                return null;
            }
            default: {
                ImageResult result = (ImageResult) obj;
                if (result != null) {
                    BitmapDrawable mainDrawable = new BitmapDrawable(this.stickerView.getResources(), StickerView.applyBitmap(this.bitmap, result));
                    this.target.setDrawable(mainDrawable);
                }
                return null;
            }
        }
    }
}
