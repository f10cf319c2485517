/*
 * A frame sticker's loaded bitmap goes onto the page in one pass of run. The bitmap is wrapped as
 * a drawable sticker and added through addImageSticker at the given position, scale and angle.
 * When a full saved matrix came with it, that matrix then replaces the placement. Finally the
 * sticker is moved to its saved layer slot, the passed view is hidden, and the sticker layer is
 * redrawn.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ui.view.sticker.StickerView;

/**
 * Puts a frame sticker's loaded picture on the page once the sticker layer is laid out: as an
 * image sticker with the saved opacity, at the saved matrix (values in a refWidth x refHeight
 * page) or else at its position, scale and angle, at its saved layer position.
 */
public final class StickerBitmapTask implements Runnable {
    public final StickerView stickerView;
    public final FrameImageSticker sticker;
    public final View view;
    public final Bitmap bitmap;
    public final int stickerId;
    public final float posX;
    public final float posY;
    public final float refWidth;
    public final float refHeight;
    public final float baseScale;
    public final double rotation;
    public final int layerIndex;
    public final float[] matrixValues;
    public final float scale;
    public final float opacity;

    public StickerBitmapTask(StickerView stickerView, FrameImageSticker sticker, View view, Bitmap bitmap, int stickerId, float posX, float posY, float refWidth, float refHeight, float baseScale, double rotation, int layerIndex, float[] matrixValues, float scale, float opacity) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.view = view;
        this.bitmap = bitmap;
        this.stickerId = stickerId;
        this.posX = posX;
        this.posY = posY;
        this.refWidth = refWidth;
        this.refHeight = refHeight;
        this.baseScale = baseScale;
        this.rotation = rotation;
        this.layerIndex = layerIndex;
        this.matrixValues = matrixValues;
        this.scale = scale;
        this.opacity = opacity;
    }

    @Override
    public void run() {
        DrawableSticker item = new DrawableSticker(new BitmapDrawable(stickerView.getResources(), bitmap));
        item.setUrl(sticker.getStickerImage());
        // The saved opacity is rounded to the nearest whole alpha, so 127.6 becomes 128.
        item.setAlpha(Math.round(opacity));
        // The two scales are multiplied, so a scale of 2 with a baseScale of 0.5 adds the sticker
        // at 1.
        stickerView.addImageSticker(item, stickerId, posX, posY, refWidth, refHeight, scale * baseScale, rotation, false);
        // Only a 3x3 matrix of exactly nine values overrides the placement that addImageSticker
        // just made; a null or shorter array keeps it.
        if (matrixValues != null && matrixValues.length == 9) {
            Matrix matrix = new Matrix();
            matrix.setValues(matrixValues);
            // The saved values refer to a refWidth x refHeight page, so they are stretched to the
            // layer's current size: a ref width of 1000 on a 500 pixel wide layer scales by 0.5. A
            // zero or negative ref size skips the scaling and avoids a division by zero.
            if (refWidth > 0 && refHeight > 0) {
                matrix.postScale(stickerView.getWidth() / refWidth, stickerView.getHeight() / refHeight);
            }
            item.setMatrix(matrix);
        }
        // The bound is checked while the new item still counts in the list, so an index of size
        // minus one is still valid after the removal.
        if (layerIndex >= 0 && layerIndex < stickerView.stickers.size()) {
            stickerView.stickers.remove(item);
            stickerView.stickers.add(layerIndex, item);
            item.setIndex(layerIndex);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        stickerView.invalidate();
    }
}
