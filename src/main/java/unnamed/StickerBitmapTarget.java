package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ui.view.sticker.StickerView;

// Adds a loaded sticker bitmap to the sticker view once it is ready.
public final class StickerBitmapTarget implements MatchCallback {
    /**
     * Editor state and the placement values of one sticker, all captured when the load starts.
     */
    public final StickerEditor editor;
    public final FrameImageSticker sticker;
    public final View view;
    public final float posX;
    public final float posY;
    public final double rotation;
    public final int layerIndex;
    public final float[] matrixValues;
    public final float scale;
    public final float opacity;

    public StickerBitmapTarget(StickerEditor editor, FrameImageSticker sticker, View view, float posX, float posY, double rotation, int layerIndex, float[] matrixValues, float scale, float opacity) {
        this.editor = editor;
        this.sticker = sticker;
        this.view = view;
        this.posX = posX;
        this.posY = posY;
        this.rotation = rotation;
        this.layerIndex = layerIndex;
        this.matrixValues = matrixValues;
        this.scale = scale;
        this.opacity = opacity;
    }

    @Override
    public final void onResult(com.bumptech.glide.load.engine.GlideException error) {
        // Count a failed load so the all-loaded callback still fires.
        editor.loadedCount++;
        int expected = editor.expectedCount;
        if (expected != 0 && editor.loadedCount == expected) {
            editor.onAllStickersLoaded();
        }
    }

    @Override
    public final boolean matches(Object resource) {
        // The resource must be a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        // Execute sticker add task for ready bitmap.
        StickerView stickerView = editor.stickerView;
        int layerId = editor.stickerCount;
        float width = editor.scaleX;
        float height = editor.scaleY;
        float baseScale = StickerEditor.scaleFactor;
        stickerView.refWidth = width;
        stickerView.refHeight = height;
        // post() defers the add to the view's queue, so the counter below moves before the sticker
        // appears.
        stickerView.post(new StickerBitmapTask(stickerView, sticker, view, bitmap, layerId, posX, posY, width, height, baseScale, rotation, layerIndex, matrixValues, scale, opacity));
        // Track how many stickers are loaded.
        editor.loadedCount++;
        // onAllStickersLoaded fires once, when loadedCount reaches expectedCount. An expected
        // count of 0 never fires it; failed loads also increment the counter.
        if (editor.loadedCount != 0) {
            int expected = editor.expectedCount;
            if (expected != 0 && editor.loadedCount == expected) {
                editor.onAllStickersLoaded();
            }
        }
        return false;
    }
}
