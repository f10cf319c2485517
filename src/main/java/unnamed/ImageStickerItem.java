/*
 * Draws one picture sticker. draw applies the matrix from StickerItem, then, when an X or Y tilt
 * is set, a 3D rotation about the sticker's centre, and paints the drawable into realBounds.
 * realBounds sets the size that getWidth and getHeight report, taken either from the drawable's
 * intrinsic size or from an explicit width and height. setAlpha keeps a percent opacity and
 * converts it to the drawable's 0–255 alpha.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * An image sticker: a picture the user placed on the page (kept in the page's image_sticker_json),
 * drawn inside its bounds with the sticker's matrix and its X/Y tilt.
 */
public class ImageStickerItem extends StickerItem {
    private Drawable drawable;
    private final Rect realBounds;
    private int opacity = 100;
    private Camera camera;
    private Matrix cameraMatrix;

    public ImageStickerItem(Drawable drawable) {
        this.drawable = drawable;
        // A drawable with no intrinsic size reports -1, which gives a Rect whose width and height
        // are both -1.
        this.realBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public ImageStickerItem(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        // Fractions are truncated: a width of 120.9 becomes 120.
        this.realBounds = new Rect(0, 0, (int) width, (int) height);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public ImageStickerItem setDrawable(Drawable drawable) {
        // The old bounds stay, so the new drawable is stretched into the previous size.
        this.drawable = drawable;
        return this;
    }

    @Override
    public ImageStickerItem setDrawable(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.realBounds.set(0, 0, (int) width, (int) height);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps this sticker's transforms from leaking into later
        // drawing on the same canvas.
        canvas.save();
        canvas.concat(getMatrix());
        if (getXrotate() != 0 || getYrotate() != 0) {
            // The Camera and Matrix are created only for the first tilted draw, then reused on
            // every later frame.
            if (camera == null) {
                camera = new Camera();
                cameraMatrix = new Matrix();
            }
            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;
            camera.save();
            cameraMatrix.reset();
            camera.rotateX(getXrotate());
            camera.rotateY(getYrotate());
            camera.getMatrix(cameraMatrix);
            // Without these translations the tilt would turn about the top-left corner. For a
            // 200×100 sticker, the pivot moves to (100, 50).
            cameraMatrix.preTranslate(-centerX, -centerY);
            cameraMatrix.postTranslate(centerX, centerY);
            canvas.concat(cameraMatrix);
            // restore undoes rotateX and rotateY, so the next frame starts again from an untilted
            // camera.
            camera.restore();
        }
        // Bounds are set on every draw, so a drawable swapped in by setDrawable still fills
        // realBounds.
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * alpha is a percent: 50 gives a drawable alpha of 127.
     */
    @Override
    public ImageStickerItem setAlpha(int alpha) {
        this.opacity = alpha;
        // The percent is scaled by 2.55 and truncated: 100 gives 255, and 33 gives 84.
        drawable.setAlpha((int) (alpha * 2.55));
        return this;
    }

    /**
     * Returns the stored percent, not the drawable's 0–255 alpha.
     */
    public float getOpacity() {
        return opacity;
    }

    @Override
    public int getWidth() {
        return realBounds.width();
    }

    @Override
    public int getHeight() {
        return realBounds.height();
    }

    @Override
    public String getText() {
        // An image sticker has no text, so callers get null here and from getTextPaint.
        return null;
    }

    @Override
    public TextPaint getTextPaint() {
        return null;
    }
}
