/*
 * Draws one bitmap stretched over its own bounds and exposes geometry that reads the view's
 * transform. The view's transform covers rotation, scale and translation. Its position and size
 * come from outside, through layout params, setX, setY and setRotation. refreshImage rebuilds the
 * bitmap-to-view matrix whenever the bitmap or the size changes. getMappedBoundPoints and
 * computeCenter map local points through getMatrix() and add the left and top offsets to reach
 * parent coordinates. scaleToFit and scaleToFill reset the view to the bitmap's proportions,
 * centred in the parent. A tap is reported to the sticker listener. The remaining fields are
 * per-sticker settings, which this class stores and returns.
 */
package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.StickerListener;

/**
 * The image sticker of the page canvas: a view that draws its bitmap through a Matrix scaled to
 * the view's size. The border view moves, sizes and rotates it as a view and reads its corners
 * back through the view's own matrix.
 */
public class CustomImageView extends View {
    public boolean isLocked;
    /**
     * These two fields hold the parent's width and height, as taken by the last scaleToParent.
     */
    public float scaledWidth;
    public float scaledHeight;

    /**
     * This matrix maps the bitmap into the view. It is separate from getMatrix(), the view's own
     * transform inside its parent.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * A scratch buffer shared by getMatrixAngle and getMatrixScale, overwritten on every call.
     */
    private final float[] matrixValues = new float[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private StickerListener onStickerOperationListener;
    private float stickerFirstTimeDrawWidth;
    private float stickerFirstTimeDrawHeight;
    private boolean active;
    private String url;
    private int imgId;
    /**
     * A percentage; onDraw turns it into paint alpha.
     */
    private int opacity = 100;
    private int color = -2;
    /**
     * This field and those below it are only stored and returned here. Their boxed setters turn
     * null into false or zero.
     */
    private boolean stickerColorChange;
    private float stickerBlurChange;
    private String stickerBlendFilter;
    private String stickerFilterName;
    private int stickerFilterValue;
    private float stickerBrightnessChange;
    private float stickerContrastChange;
    private float stickerExposureChange;
    private float stickerSaturationChange;
    private float stickerWarmthChange;
    private float stickerSharpnessChange;
    private float stickerHighlightChange;
    private float stickerVignetteChange;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        refreshImage();
    }

    public Bitmap getImage() {
        return bitmap;
    }

    /**
     * Fits the bitmap to the view's current size and redraws it.
     */
    public void refreshImage() {
        // Resetting first leaves an identity matrix when there is no usable bitmap.
        imageMatrix.reset();
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // The scale is not uniform: a 200 by 100 bitmap in a 300 by 300 view is scaled by 1.5
            // and 3. The picture keeps its proportions only when the view has the bitmap's shape,
            // as scaleToParent sets it.
            imageMatrix.setScale((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before layout the size is 0 and the scale is 0, so the fit is redone once the real size
        // arrives.
        refreshImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing a recycled bitmap throws, so a bitmap recycled elsewhere is skipped.
        if (bitmap != null && !bitmap.isRecycled()) {
            // For example, an opacity of 50 gives round(127.5), which is an alpha of 128.
            paint.setAlpha(Math.round(opacity * 255 / 100f));
            canvas.drawBitmap(bitmap, imageMatrix, paint);
        }
    }

    /**
     * The four corners (top-left, top-right, bottom-left, bottom-right) and the centre of the view,
     * mapped by the view's matrix into its parent's coordinates.
     */
    public float[] getMappedBoundPoints() {
        float w = getWidth();
        float h = getHeight();
        float[] src = {0f, 0f, w, 0f, 0f, h, w, h, w / 2f, h / 2f};
        float[] dst = new float[10];
        // getMatrix() holds the rotation, scale and translation about the pivot, but not the
        // layout position, so left and top are added next. An unrotated 100 by 50 view at left 10
        // and top 20 maps its corners to (10,20), (110,20), (10,70) and (110,70), and its centre
        // to (60,45).
        getMatrix().mapPoints(dst, src);
        for (int i = 0; i < dst.length; i += 2) {
            dst[i] += getLeft();
            dst[i + 1] += getTop();
        }
        return dst;
    }

    /**
     * Puts the view's mapped centre into dst; src and mapped are work arrays of at least two floats.
     */
    public void computeCenter(PointF dst, float[] mapped, float[] src) {
        src[0] = getWidth() / 2f;
        src[1] = getHeight() / 2f;
        // The caller's arrays are filled, so nothing is allocated on each call.
        getMatrix().mapPoints(mapped, src);
        dst.set(mapped[0] + getLeft(), mapped[1] + getTop());
    }

    /**
     * The rotation of the view's matrix in degrees.
     */
    public float getCurrentAngle() {
        return getMatrixAngle(getMatrix());
    }

    public float getMatrixAngle(Matrix matrix) {
        matrix.getValues(matrixValues);
        // For a rotation θ with a uniform scale, MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so the
        // negated atan2 gives θ. At 90°, atan2(-1, 0) is -90, which is negated to 90.
        return (float) Math.toDegrees(-Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]));
    }

    public float getMatrixScale(Matrix matrix) {
        matrix.getValues(matrixValues);
        // For a rotation with a uniform scale s, this is the length of the first column, which is
        // s. Rotated 90° at scale 2, the first column is (0, 2), so the result is 2.
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2.0) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2.0));
    }

    /**
     * Sizes the view to the bitmap's shape, wholly inside the parent, centred and unrotated.
     */
    public void scaleToFit() {
        scaleToParent(false);
    }

    /**
     * Sizes the view to the bitmap's shape, covering the whole parent, centred and unrotated.
     */
    public void scaleToFill() {
        scaleToParent(true);
    }

    private void scaleToParent(boolean fill) {
        View parent = (View) getParent();
        if (bitmap == null || parent == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        // These hold the parent's size, not the size the view gets.
        scaledWidth = parent.getWidth();
        scaledHeight = parent.getHeight();
        float scaleX = scaledWidth / bitmap.getWidth();
        float scaleY = scaledHeight / bitmap.getHeight();
        // With a 1000 by 800 parent and a 500 by 500 bitmap, the ratios are 2 and 1.6. Fit uses
        // 1.6, giving 800 by 800 at x 100 and y 0. Fill uses 2, giving 1000 by 1000 at x 0 and y
        // -100.
        float scale = fill ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        // The params are changed in place and the casts truncate; nothing is applied until the
        // requestLayout below.
        getLayoutParams().width = (int) width;
        getLayoutParams().height = (int) height;
        // setX and setY place the view's visual left and top, through its translation, to centre
        // it in the parent.
        setX((scaledWidth - width) / 2f);
        setY((scaledHeight - height) / 2f);
        setRotation(0f);
        requestLayout();
    }

    /** A tap on the image selects it: its listener opens the image's panel (a second tap closes it). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is reported, so a tap selects the image once. Returning true from
        // ACTION_DOWN is what makes the rest of the gesture, including ACTION_UP, arrive here.
        // Without a listener, the touch is not consumed and nothing is reported.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onStickerOperationListener != null) {
            onStickerOperationListener.onImageSelectedById(imgId, this);
        }
        return onStickerOperationListener != null;
    }

    public StickerListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.onStickerOperationListener = listener;
    }

    public float getStickerFirstTimeDrawWidth() {
        return stickerFirstTimeDrawWidth;
    }

    public void setStickerFirstTimeDrawWidth(float width) {
        this.stickerFirstTimeDrawWidth = width;
    }

    public float getStickerFirstTimeDrawHeight() {
        return stickerFirstTimeDrawHeight;
    }

    public void setStickerFirstTimeDrawHeight(float height) {
        this.stickerFirstTimeDrawHeight = height;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        // A null opacity means fully opaque; the redraw applies the new alpha.
        this.opacity = opacity == null ? 100 : opacity;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean getStickerColorChange() {
        return stickerColorChange;
    }

    public void setStickerColorChange(Boolean change) {
        this.stickerColorChange = change != null && change;
    }

    public float getStickerBlurChange() {
        return stickerBlurChange;
    }

    public void setStickerBlurChange(Float value) {
        this.stickerBlurChange = value == null ? 0f : value;
    }

    public String getStickerBlendFilter() {
        return stickerBlendFilter;
    }

    public void setStickerBlendFilter(String value) {
        this.stickerBlendFilter = value;
    }

    public String getStickerFilterName() {
        return stickerFilterName;
    }

    public void setStickerFilterName(String value) {
        this.stickerFilterName = value;
    }

    public int getStickerFilterValue() {
        return stickerFilterValue;
    }

    public void setStickerFilterValue(Integer value) {
        this.stickerFilterValue = value == null ? 0 : value;
    }

    public float getStickerBrightnessChange() {
        return stickerBrightnessChange;
    }

    public void setStickerBrightnessChange(Float value) {
        this.stickerBrightnessChange = value == null ? 0f : value;
    }

    public float getStickerContrastChange() {
        return stickerContrastChange;
    }

    public void setStickerContrastChange(Float value) {
        this.stickerContrastChange = value == null ? 0f : value;
    }

    public float getStickerExposureChange() {
        return stickerExposureChange;
    }

    public void setStickerExposureChange(Float value) {
        this.stickerExposureChange = value == null ? 0f : value;
    }

    public float getStickerSaturationChange() {
        return stickerSaturationChange;
    }

    public void setStickerSaturationChange(Float value) {
        this.stickerSaturationChange = value == null ? 0f : value;
    }

    public float getStickerWarmthChange() {
        return stickerWarmthChange;
    }

    public void setStickerWarmthChange(Float value) {
        this.stickerWarmthChange = value == null ? 0f : value;
    }

    public float getStickerSharpnessChange() {
        return stickerSharpnessChange;
    }

    public void setStickerSharpnessChange(Float value) {
        this.stickerSharpnessChange = value == null ? 0f : value;
    }

    public float getStickerHighlightChange() {
        return stickerHighlightChange;
    }

    public void setStickerHighlightChange(Float value) {
        this.stickerHighlightChange = value == null ? 0f : value;
    }

    public float getStickerVignetteChange() {
        return stickerVignetteChange;
    }

    public void setStickerVignetteChange(Float value) {
        this.stickerVignetteChange = value == null ? 0f : value;
    }

    /** Shows this image as the selected one. */
    public void markSelected() {
        setActive(true);
        invalidate();
    }
}
