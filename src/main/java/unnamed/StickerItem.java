/*
 * Holds the editable state of one sticker on a drawing canvas, and the geometry used to place it
 * and to hit-test it. A single Matrix maps the sticker's local box, sized by the subclass's
 * getWidth and getHeight, onto the canvas. The mapped-bound, mapped-center, scale and angle
 * helpers read that matrix, and contains combines them to decide whether a canvas point lands
 * inside the rotated sticker. Subclasses supply drawing, the drawable, alpha and text through the
 * abstract methods. Many other members are plain properties for shadow, filter adjustments, masks,
 * blending, SVG colors and links, which this class only stores and hands back. Several private
 * float arrays and a RectF serve as reusable scratch buffers, so geometry calls overwrite them
 * each time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.caverock.androidsvg.SVG;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Subclasses report their local size through getWidth and getHeight, and every bound, center point
 * and hit test in this class is built from those two values and the matrix.
 */
public abstract class StickerItem implements Serializable {

    /**
     * These are the values meant for stickerType. Its starting value of -1 matches none of the
     * five, and setStickerType accepts any int without checking it against them.
     */
    public static final int DEFAULT_STICKER = 0;
    public static final int TEXT_STICKER = 1;
    public static final int IMAGE_STICKER = 2;
    public static final int LOGO_STICKER = 3;
    public static final int FRAME_STICKER = 4;

    /**
     * Buffer for Matrix.getValues. Every getMatrixValue call refills all nine entries, so reading
     * a single entry does not allocate a new array.
     */
    private final float[] matrixValues = new float[9];
    /**
     * This array and the four fields after it are scratch space used only by contains, sized for
     * eight x,y points or for one point. Each hit test overwrites them, so their contents, which
     * toString also prints, reflect only the most recent call.
     */
    private final float[] unrotatedWrapperCorner = new float[16];
    private final float[] unrotatedPoint = new float[2];
    private final float[] boundPoints = new float[16];
    private final float[] mappedBounds = new float[16];
    private final RectF trappedRect = new RectF();
    /**
     * Maps the sticker's local space, from (0,0) to (getWidth(), getHeight()), onto the canvas.
     * setMatrix copies values into it and never replaces the instance.
     */
    private Matrix matrix = new Matrix();

    // flipping
    private boolean isFlippedHorizontally = false;
    private boolean isFlippedVertically = false;

    private int id = -1;
    /**
     * Boxed, but it starts at -1 and setIndex takes an int, so getIndex never returns null.
     */
    private Integer index = -1;
    private String url = "";
    private boolean isStickerColorChange = false;

    private int color = -2;
    private int stickerMaskColor = -2;
    private GradientColor stickerMaskObGradientColor = null;
    private String stickerMaskPattern = "";
    private Integer stickerMaskPatternType = 3;
    private String stickerMaskEffect = "";
    private int stickerType = -1;
    private boolean isStickerLock = false;
    private boolean isStickerVisible = true;

    private float xAngle = 0;
    private float yAngle = 0;

    /**
     * Step added to or subtracted from xAngle or yAngle by the four setRotate methods. It is
     * public and not final, so callers can change the step, and the angles are never wrapped to a
     * fixed range.
     */
    public float X_Y_ROTATE_SPEED = 1;

    /**
     * A second pair of flip flags, kept apart from isFlippedHorizontally and isFlippedVertically.
     * getBoundPoints reads only that other pair, so changing these does not reorder the bound
     * points.
     */
    private boolean isStickerFlipHorizontally = false;
    private boolean isStickerFlipVertically = false;

    /**
     * shadowPaint and shadowBitmap start unset. This class only stores the shadow values through
     * its accessors and draws no shadow itself.
     */
    private boolean isShadowEnabled = false;
    private int shadowColor = Color.BLACK;
    private int shadowOpacity = 50;
    private float shadowBlurRadius = 50;
    private float shadowDx = (float) 2.5;
    private float shadowDy = (float) 2.5;
    private Paint shadowPaint;
    private Bitmap shadowBitmap = null;

    private String filterName = "";
    private int filterValue = 0;
    /**
     * These adjustment values are boxed Floats, but all of them start non-null and every setter
     * takes a primitive float, so the getters never unbox a null.
     */
    private Float brightness = 50.0f;
    private Float contrast = 50.0f;
    private Float exposure = 50.0f;
    private Float saturation = 50.0f;
    private Float warmth = 50.0f;
    private Float sharpness = 50.0f;
    private Float highlight = 100.0f;
    private Float vignette = 0.0f;
    private Float blurValue = 0.0f;

    private int stickerFirstTimeDrawWidth = 0;
    private int stickerFirstTimeDrawHeight = 0;
    private Bitmap maskBitmap = null;
    private Bitmap maskOriginalBitmap = null;
    private Bitmap beforeMaskBitmap = null;
    private int[] maskPixels;

    private String maskImage = "";

    private String stickerBlendFilter = "Normal";

    private Paint blendPaint;
    private Bitmap blendBitmap = null;

    private float stickerAngle = 0;
    private boolean isStickerResized = false;
    private float density;
    private String symbolBullet;
    private String textColorStart = "#000000";
    private String textStartFontPath = "";
    private boolean isDrawingSticker = false;
    private float tempScale = 1;

    private StickerLinkJson linkJson;
    private boolean isLinkAdded;

    private SVG svg = null;

    private ArrayList<SvgColor> svgColorList;
    private SvgColor currentSvgColor;

    private float stickerShadowWidth = 0;
    private float stickerShadowHeight = 0;

    public float getStickerShadowWidth() {
        return stickerShadowWidth;
    }

    public void setStickerShadowWidth(float stickerShadowWidth) {
        this.stickerShadowWidth = stickerShadowWidth;
    }

    public float getStickerShadowHeight() {
        return stickerShadowHeight;
    }

    public void setStickerShadowHeight(float stickerShadowHeight) {
        this.stickerShadowHeight = stickerShadowHeight;
    }

    public float getTempScale() {
        return tempScale;
    }

    public void setTempScale(float tempScale) {
        this.tempScale = tempScale;
    }

    public boolean isStickerResized() {
        return isStickerResized;
    }

    public void setStickerResized(boolean resized) {
        this.isStickerResized = resized;
    }

    public float getStickerAngle() {
        return stickerAngle;
    }

    public void setStickerAngle(float stickerAngle) {
        this.stickerAngle = stickerAngle;
    }

    public Bitmap getMaskingOriginalBitmap() {
        return maskOriginalBitmap;
    }

    public void setMaskingOriginalBitmap(Bitmap maskBitmap) {
        this.maskOriginalBitmap = maskBitmap;
    }

    public Bitmap getBeforeMaskBitmap() {
        return beforeMaskBitmap;
    }

    public void setBeforeMaskBitmap(Bitmap beforeMaskBitmap) {
        this.beforeMaskBitmap = beforeMaskBitmap;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    /**
     * Returns the stored array itself rather than a copy, so writes by the caller change this
     * sticker's mask pixels. It is null until setMaskPixels is called.
     */
    public int[] getMaskPixels() {

        return maskPixels;
    }

    /**
     * Keeps a reference to the caller's array without copying it, so later changes on either side
     * are shared.
     */
    public void setMaskPixels(int[] pixels) {
        this.maskPixels = pixels;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public String getStickerBlendFilter() {
        return stickerBlendFilter;
    }

    public void setStickerBlendFilter(String stickerBlendFilter) {
        this.stickerBlendFilter = stickerBlendFilter;
    }

    public int getStickerFirstTimeDrawWidth() {
        return stickerFirstTimeDrawWidth;
    }

    public void setStickerFirstTimeDrawWidth(int stickerFirstTimeDrawWidth) {
        this.stickerFirstTimeDrawWidth = stickerFirstTimeDrawWidth;
    }

    public int getStickerFirstTimeDrawHeight() {
        return stickerFirstTimeDrawHeight;
    }

    public void setStickerFirstTimeDrawHeight(int stickerFirstTimeDrawHeight) {
        this.stickerFirstTimeDrawHeight = stickerFirstTimeDrawHeight;
    }

    /**
     * Each adjustment setter stores the value unchanged, with no clamping to any range.
     */
    public void setStickerBrightnessChange(float value) {
        this.brightness = value;
    }

    public void setStickerBlurChange(float value) {
        this.blurValue = value;
    }

    public float getStickerBrightnessChange() {
        return brightness;
    }

    public void setStickerContrastChange(float value) {
        this.contrast = value;
    }

    public float getStickerContrastChange() {
        return contrast;
    }

    public void setStickerExposureChange(float value) {
        this.exposure = value;
    }

    public float getStickerExposureChange() {
        return exposure;
    }

    public void setStickerSaturationChange(float value) {
        this.saturation = value;
    }

    public float getStickerSaturartionChange() {
        return saturation;
    }

    public void setStickerSharpnessChange(float value) {
        this.sharpness = value;
    }

    public float getStickerSharpnessChange() {
        return sharpness;
    }

    public void setStickerWarmthChange(float value) {
        this.warmth = value;
    }

    public float getStickerWarmthChange() {
        return warmth;
    }

    public void setStickerHighlightChange(float value) {
        this.highlight = value;
    }

    public float getStickerHighlightChange() {
        return highlight;
    }

    public void setStickerVignetteChange(float value) {
        this.vignette = value;
    }

    public float getStickerVignetteChange() {
        return vignette;
    }

    public float getStickerBlurChange() {
        return blurValue;
    }

    public void setStickerFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getStickerFilterName() {
        return this.filterName;
    }

    public int getStickerFilterValue() {
        return filterValue;
    }

    public void setStickerFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    public Bitmap getStickerShadowBitmap() {
        return shadowBitmap;
    }

    public void setStickerShadowBitmap(Bitmap shadowBitmap) {
        this.shadowBitmap = shadowBitmap;
    }

    public Paint getStickerShadowPaint() {
        return shadowPaint;
    }

    public void setStickerShadowPaint(Paint shadowPaint) {
        this.shadowPaint = shadowPaint;
    }

    public float getStickerShadowBlurRadius() {
        return shadowBlurRadius;
    }

    public void setStickerShadowBlurRadius(float shadowBlurRadius) {
        this.shadowBlurRadius = shadowBlurRadius;
    }

    public float getStickerShadowDx() {
        return shadowDx;
    }

    public void setStickerShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getStickerShadowDy() {
        return shadowDy;
    }

    public void setStickerShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Integer getStickerShadowColor() {
        return shadowColor;
    }

    /**
     * Unboxes its argument into an int field, so passing null throws NullPointerException.
     */
    public void setStickerShadowColor(Integer shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getStickerShadowOpacity() {
        return shadowOpacity;
    }

    public void setStickerShadowOpacity(int shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    /**
     * Boxes a primitive flag, so this never returns null.
     */
    public Boolean isShadowEnable() {
        return isShadowEnabled;
    }

    public void setShadowEnable(boolean enable) {
        this.isShadowEnabled = enable;
    }

    public float getYrotate() {
        return yAngle;
    }

    public void setYrotate(float y) {
        yAngle = y;
    }

    public float getXrotate() {
        return this.xAngle;
    }

    public void setXrotate(float x) {
        this.xAngle = x;
    }

    /**
     * Each of these four methods moves one angle by X_Y_ROTATE_SPEED. With the default step of 1,
     * an xAngle of 359 becomes 360 here, not 0, because nothing wraps the value.
     */
    public void setRotateClockX() {
        xAngle = xAngle + X_Y_ROTATE_SPEED;
    }

    public void setRotateAntiClockX() {
        xAngle = xAngle - X_Y_ROTATE_SPEED;
    }

    public void setRotateClockY() {
        yAngle = yAngle + X_Y_ROTATE_SPEED;
    }

    public void setRotateAntiClockY() {
        yAngle = yAngle - X_Y_ROTATE_SPEED;
    }

    public boolean isStickerFlipHorizontally() {
        return isStickerFlipHorizontally;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public StickerItem setStickerFlipHorizontally(boolean flip) {
        isStickerFlipHorizontally = flip;
        return this;
    }

    public boolean isStickerFlipVertically() {
        return isStickerFlipVertically;
    }

    public StickerItem setStickerFlipVertically(boolean flip) {
        isStickerFlipVertically = flip;
        return this;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int type) {
        stickerType = type;
    }

    public boolean isStickerLock() {
        return isStickerLock;
    }

    public void setStickerLock(boolean lock) {
        isStickerLock = lock;
    }

    public boolean isStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(boolean visible) {
        isStickerVisible = visible;
    }

    public String getStickerMaskPattern() {
        return stickerMaskPattern;
    }

    public void setStickerMaskPattern(String name) {
        this.stickerMaskPattern = name;
    }

    public Integer getStickerMaskPatternType() {
        return stickerMaskPatternType;
    }

    public void setStickerMaskPatternType(Integer type) {
        this.stickerMaskPatternType = type;
    }

    public String getStickerMaskEffect() {
        return stickerMaskEffect;
    }

    public void setStickerMaskEffect(String name) {
        this.stickerMaskEffect = name;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public float getDensity() {
        return this.density;
    }

    public void setSymbolBullet(String name) {
        symbolBullet = name;
    }

    public String getSymbolBullet() {
        return symbolBullet;
    }

    public void setTextColorStart(String colorCode) {
        textColorStart = colorCode;
    }

    public String getTextColorStart() {
        return textColorStart;
    }

    public void setTextStartFontPath(String fontPath) {
        textStartFontPath = fontPath;
    }

    public String getTextStartFontPath() {
        return textStartFontPath;
    }

    public void setDrawingSticker(boolean drawingSticker) {
        isDrawingSticker = drawingSticker;
    }

    public boolean isDrawingSticker() {
        return isDrawingSticker;
    }

    public GradientColor getStickerMaskObGradientColor() {
        return stickerMaskObGradientColor;
    }

    public void setStickerMaskObGradientColor(GradientColor stickerMaskObGradientColor) {
        this.stickerMaskObGradientColor = stickerMaskObGradientColor;
    }

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract StickerItem setDrawable(Drawable drawable);

    public abstract StickerItem setDrawable(Drawable drawable, float width, float height);

    public abstract StickerItem setAlpha(int alpha);

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Does nothing in this class; subclasses can override it to free what they hold.
     */
    public void release() {
    }

    /**
     * Width of the sticker's local box before the matrix is applied. getBound, getBoundPoints,
     * getCenterPoint and getCurrentWidth all derive from it, and getHeight plays the same part for
     * the vertical values.
     */
    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Wraps the coordinates in a new two-element array and defers to the array form.
     */
    public boolean contains(float x, float y) {
        return contains(new float[]{x, y});
    }

    /**
     * Hit-tests a canvas point against the rotated sticker. First the eight bound points are
     * mapped to canvas space. Then both they and the point are rotated by minus the current angle,
     * so the sticker's edges become axis-aligned. Finally the point is tested against trappedRect,
     * which StickerUtils.trapToRect fills from those unrotated points. For a sticker rotated 45
     * degrees, rotating everything by -45 brings its edges back to horizontal and vertical before
     * the rectangle test.
     */
    public boolean contains(float[] point) {
        Matrix tempMatrix = new Matrix();
        // setRotate with no pivot rotates about the canvas origin. The corners and the point are
        // turned by the same matrix, so their positions relative to each other, and hence the
        // result, do not depend on the pivot.
        tempMatrix.setRotate(-(getCurrentAngle()));
        getBoundPoints(boundPoints);
        getMappedPoints(mappedBounds, boundPoints);
        tempMatrix.mapPoints(unrotatedWrapperCorner, mappedBounds);
        tempMatrix.mapPoints(unrotatedPoint, point);
        StickerUtils.trapToRect(trappedRect, unrotatedWrapperCorner);
        return trappedRect.contains(unrotatedPoint[0], unrotatedPoint[1]);
    }

    /**
     * Allocates a destination the same length as points, reads points as x,y pairs, and maps each
     * pair from local to canvas coordinates with the current matrix. For the identity matrix the
     * result equals the input.
     */
    public float[] getMappedPoints(float[] points) {
        float[] dst = new float[points.length];
        matrix.mapPoints(dst, points);
        return dst;
    }

    /**
     * Non-allocating form: writes the mapped pairs from src into the caller's dst.
     */
    public void getMappedPoints(float[] dst, float[] src) {
        matrix.mapPoints(dst, src);
    }

    /**
     * Local box from (0,0) to (width,height). Neither the matrix nor the flip flags affect it, so
     * use getMappedBound for canvas coordinates.
     */
    public RectF getBound() {
        RectF bound = new RectF();
        getBound(bound);
        return bound;
    }

    public void getBound(RectF bound) {
        bound.set(0, 0, getWidth(), getHeight());
    }

    public float[] getBoundPoints() {
        float[] dst = new float[16];
        getBoundPoints(dst);
        return dst;
    }

    /**
     * Fills dst, which needs at least 16 slots, with eight x,y points in local coordinates: slots
     * 0 to 7 hold four corners and slots 8 to 15 hold four edge midpoints. Unflipped, the corners
     * run top-left, top-right, bottom-left, bottom-right, and the midpoints run top, right,
     * bottom, left. A flip keeps that order of slots but swaps which physical edge fills them, so
     * each slot follows the flipped image.
     */
    public void getBoundPoints(float[] dst) {
        // A horizontal flip swaps x between 0 and width in the corners and exchanges the left and
        // right midpoints. When a vertical flip is added, y is swapped as well, so slot 0 becomes
        // (width,height).
        if (isFlippedHorizontally) {
            if (isFlippedVertically) {
                dst[0] = getWidth();
                dst[1] = getHeight();
                dst[2] = 0f;
                dst[3] = getHeight();
                dst[4] = getWidth();
                dst[5] = 0f;
                dst[6] = 0f;
                dst[7] = 0f;
                dst[8] = (float) getWidth() / 2;
                dst[9] = getHeight();
                dst[10] = 0f;
                dst[11] = (float) getHeight() / 2;
                dst[12] = (float) getWidth() / 2;
                dst[13] = 0f;
                dst[14] = getWidth();
                dst[15] = (float) getHeight() / 2;

            } else {
                dst[0] = getWidth();
                dst[1] = 0f;
                dst[2] = 0f;
                dst[3] = 0f;
                dst[4] = getWidth();
                dst[5] = getHeight();
                dst[6] = 0f;
                dst[7] = getHeight();
                dst[8] = (float) getWidth() / 2;
                dst[9] = 0f;
                dst[10] = 0f;
                dst[11] = (float) getHeight() / 2;
                dst[12] = (float) getWidth() / 2;
                dst[13] = getHeight();
                dst[14] = getWidth();
                dst[15] = (float) getHeight() / 2;

            }
        } else {
            // Vertical flip only: y swaps between 0 and height in the corners, and the top and
            // bottom midpoints trade places while the left and right ones stay.
            if (isFlippedVertically) {
                dst[0] = 0f;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0f;
                dst[5] = 0f;
                dst[6] = getWidth();
                dst[7] = 0f;
                dst[8] = (float) getWidth() / 2;
                dst[9] = getHeight();
                dst[10] = getWidth();
                dst[11] = (float) getHeight() / 2;
                dst[12] = (float) getWidth() / 2;
                dst[13] = 0f;
                dst[14] = 0f;
                dst[15] = (float) getHeight() / 2;

            } else {
                // Example for a 200 by 100 sticker: 0,0, 200,0, 0,100, 200,100, then 100,0,
                // 200,50, 100,100, 0,50.
                dst[0] = 0f;
                dst[1] = 0f;
                dst[2] = getWidth();
                dst[3] = 0f;
                dst[4] = 0f;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
                dst[8] = (float) getWidth() / 2;
                dst[9] = 0f;
                dst[10] = getWidth();
                dst[11] = (float) getHeight() / 2;
                dst[12] = (float) getWidth() / 2;
                dst[13] = getHeight();
                dst[14] = 0f;
                dst[15] = (float) getHeight() / 2;

            }
        }
    }

    /**
     * Canvas positions of the eight flip-aware bound points, taken from a fresh local array mapped
     * through the matrix.
     */
    public float[] getMappedBoundPoints() {
        float[] dst = new float[16];
        getMappedPoints(dst, getBoundPoints());
        return dst;
    }

    /**
     * Canvas-space box of the local bound. Matrix.mapRect returns the axis-aligned box around the
     * transformed rectangle, so a 100 by 100 sticker rotated 45 degrees yields a box about 141 by
     * 141, larger than the sticker itself.
     */
    public RectF getMappedBound() {
        RectF dst = new RectF();
        getMappedBound(dst, getBound());
        return dst;
    }

    /**
     * Writes into the caller's dst; bound is read in local coordinates.
     */
    public void getMappedBound(RectF dst, RectF bound) {
        matrix.mapRect(dst, bound);
    }

    public PointF getCenterPoint() {
        PointF dst = new PointF();
        getCenterPoint(dst);
        return dst;
    }

    /**
     * Local center. Multiplying by 1f makes the division floating point, so a width of 201 gives
     * 100.5 rather than a truncated 100.
     */
    public void getCenterPoint(PointF dst) {
        dst.set(getWidth() * 1f / 2, getHeight() * 1f / 2);
    }

    public PointF getMappedCenterPoint() {
        // The center read here is overwritten by the call below, which recomputes it and replaces
        // it with its canvas position.
        PointF dst = getCenterPoint();
        getMappedCenterPoint(dst, new float[2], new float[2]);
        return dst;
    }

    /**
     * point and mappedPoint each need two slots and are overwritten: point receives the local
     * center, mappedPoint its mapped copy, and dst ends up holding the canvas position. With a
     * matrix that only translates by (30,40), a 200 by 100 sticker's center (100,50) comes out as
     * (130,90).
     */
    public void getMappedCenterPoint(PointF dst, float[] mappedPoint, float[] point) {
        getCenterPoint(dst);
        point[0] = dst.x;
        point[1] = dst.y;
        getMappedPoints(mappedPoint, point);
        dst.set(mappedPoint[0], mappedPoint[1]);
    }

    public float getCurrentScaleX() {
        return getMatrixScaleX(matrix);
    }

    public float getCurrentScaleY() {
        return getMatrixScaleY(matrix);
    }

    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    /**
     * Local width times the uniform scale from getMatrixScale. Rotation does not change it, so a
     * 200-wide sticker at scale 1.5 reports 300 at any angle.
     */
    public float getCurrentWidth() {
        return getWidth() * getCurrentScale();
    }

    public float getCurrentHeight() {
        return getHeight() * getCurrentScale();
    }

    /**
     * Reads index 1, the MSKEW_X entry, which is -s*sin(t) for rotation t with scale s, and index
     * 0, MSCALE_X, which is s*cos(t). atan2 of those gives -t, and the negation restores t.
     * Rotating by 30 degrees stores -0.5 and about 0.866, so atan2 gives -30 and the method
     * returns 30. Results lie between -180 and 180.
     */
    public float getMatrixAngle(Matrix matrix) {
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, 1), getMatrixValue(matrix, 0)));
    }

    /**
     * Length of the first row (MSCALE_X, MSKEW_X). For uniform scale s at any rotation the two
     * terms are s*cos and -s*sin, so the result is s, e.g. 2 for a doubled sticker turned 90
     * degrees.
     */
    public float getMatrixScaleX(Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_X), 2));
    }

    /**
     * Same idea for the second row (MSKEW_Y, MSCALE_Y), which holds s*sin and s*cos under rotation
     * with uniform scale.
     */
    public float getMatrixScaleY(Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2) + Math.pow(getMatrixValue(matrix, Matrix.MSCALE_Y), 2));
    }

    /**
     * Length of the first column (MSCALE_X, MSKEW_Y), which also gives s for rotation with uniform
     * scale. At scale 2 and 90 degrees, MSCALE_X is 0 and MSKEW_Y is 2, so the result is 2.
     */
    public float getMatrixScale(Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public float getMatrixTranslateX(Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MTRANS_X);
    }

    public float getMatrixTranslateY(Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MTRANS_Y);
    }

    /**
     * Copies all nine values into the shared matrixValues buffer and returns one of them.
     * valueIndex is one of the Matrix index constants, from 0 to 8.
     */
    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public int getId() {
        return id;
    }

    /**
     * Takes an Integer but stores an int, so null throws NullPointerException on unboxing.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the live matrix, not a copy, so changes the caller makes to it move or resize this
     * sticker directly.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    public StickerItem setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public boolean isFlippedHorizontally() {
        return isFlippedHorizontally;
    }

    public StickerItem setFlippedHorizontally(boolean flippedHorizontally) {
        isFlippedHorizontally = flippedHorizontally;
        return this;
    }

    public boolean isFlippedVertically() {
        return isFlippedVertically;
    }

    public StickerItem setFlippedVertically(boolean flippedVertically) {
        isFlippedVertically = flippedVertically;
        return this;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isStickerColorChange() {
        return this.isStickerColorChange;
    }

    public void setStickerColorChange(boolean isStickerColorChange) {
        this.isStickerColorChange = isStickerColorChange;
    }

    public abstract String getText();

    public abstract TextPaint getTextPaint();


    public int getStickerMaskColor() {
        return stickerMaskColor;
    }

    public void setStickerMaskColor(int stickerMaskColor) {
        this.stickerMaskColor = stickerMaskColor;
    }

    public StickerLinkJson getStickerLink() {
        return linkJson;
    }

    public StickerItem setStickerLink(StickerLinkJson linkData) {
        this.linkJson = linkData;
        return this;
    }

    /**
     * Boxes the primitive isLinkAdded, so it never returns null, and it is false until
     * setISStickerLinkAdded is called.
     */
    public Boolean isStickerLinkAdded() {
        return isLinkAdded;
    }

    public StickerItem setISStickerLinkAdded(boolean isLinkAdded) {
        this.isLinkAdded = isLinkAdded;
        return this;
    }

    public void setSVG(SVG svg) {
        this.svg = svg;
    }

    public SVG getSVG() {
        return this.svg;
    }

    public ArrayList<SvgColor> getSVGColorList() {
        return this.svgColorList;
    }

    public void setSVGColorList(ArrayList<SvgColor> arrayList) {
        this.svgColorList = arrayList;
    }

    public SvgColor getCurrentSVGColor() {
        return this.currentSvgColor;
    }

    public void setCurrentSVGColor(SvgColor currentSvgColor) {
        this.currentSvgColor = currentSvgColor;
    }

    /**
     * Prints every field. That includes the contains scratch buffers, which hold whatever the last
     * hit test left, and maskPixels in full, which prints as null before a mask is set.
     */
    @Override
    public String toString() {
        return "Sticker{" +
                "matrixValues=" + Arrays.toString(matrixValues) +
                ", unrotatedWrapperCorner=" + Arrays.toString(unrotatedWrapperCorner) +
                ", unrotatedPoint=" + Arrays.toString(unrotatedPoint) +
                ", boundPoints=" + Arrays.toString(boundPoints) +
                ", mappedBounds=" + Arrays.toString(mappedBounds) +
                ", trappedRect=" + trappedRect +
                ", matrix=" + matrix +
                ", isFlippedHorizontally=" + isFlippedHorizontally +
                ", isFlippedVertically=" + isFlippedVertically +
                ", id=" + id +
                ", index=" + index +
                ", url='" + url + '\'' +
                ", isStickerColorChange=" + isStickerColorChange +
                ", color=" + color +
                ", stickerMaskColor=" + stickerMaskColor +
                ", stickerMaskObGradientColor=" + stickerMaskObGradientColor +
                ", stickerMaskPattern='" + stickerMaskPattern + '\'' +
                ", stickerMaskPatternType=" + stickerMaskPatternType +
                ", stickerMaskEffect='" + stickerMaskEffect + '\'' +
                ", stickerType=" + stickerType +
                ", isStickerLock=" + isStickerLock +
                ", isStickerVisible=" + isStickerVisible +
                ", xAngle=" + xAngle +
                ", yAngle=" + yAngle +
                ", X_Y_ROTATE_SPEED=" + X_Y_ROTATE_SPEED +
                ", isStickerFlipHorizontally=" + isStickerFlipHorizontally +
                ", isStickerFlipVertically=" + isStickerFlipVertically +
                ", isShadowEnabled=" + isShadowEnabled +
                ", shadowColor=" + shadowColor +
                ", shadowOpacity=" + shadowOpacity +
                ", shadowBlurRadius=" + shadowBlurRadius +
                ", shadowDx=" + shadowDx +
                ", shadowDy=" + shadowDy +
                ", shadowPaint=" + shadowPaint +
                ", shadowBitmap=" + shadowBitmap +
                ", filterName='" + filterName + '\'' +
                ", filterValue=" + filterValue +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", exposure=" + exposure +
                ", saturation=" + saturation +
                ", warmth=" + warmth +
                ", sharpness=" + sharpness +
                ", highlight=" + highlight +
                ", vignette=" + vignette +
                ", blurValue=" + blurValue +
                ", stickerFirstTimeDrawWidth=" + stickerFirstTimeDrawWidth +
                ", stickerFirstTimeDrawHeight=" + stickerFirstTimeDrawHeight +
                ", maskBitmap=" + maskBitmap +
                ", maskOriginalBitmap=" + maskOriginalBitmap +
                ", beforeMaskBitmap=" + beforeMaskBitmap +
                ", maskPixels=" + Arrays.toString(maskPixels) +
                ", maskImage='" + maskImage + '\'' +
                ", stickerBlendFilter='" + stickerBlendFilter + '\'' +
                ", blendPaint=" + blendPaint +
                ", blendBitmap=" + blendBitmap +
                ", stickerAngle=" + stickerAngle +
                ", isStickerResized=" + isStickerResized +
                ", density=" + density +
                ", symbolBullet='" + symbolBullet + '\'' +
                ", textColorStart='" + textColorStart + '\'' +
                ", textStartFontPath='" + textStartFontPath + '\'' +
                ", isDrawingSticker=" + isDrawingSticker +
                ", tempScale=" + tempScale +
                ", linkJson=" + linkJson +
                ", isLinkAdded=" + isLinkAdded +
                ", svg=" + svg +
                ", svgColorList=" + svgColorList +
                ", currentSvgColor=" + currentSvgColor +
                ", stickerShadowWidth=" + stickerShadowWidth +
                ", stickerShadowHeight=" + stickerShadowHeight +
                '}';
    }

    /**
     * Object.clone copies every field shallowly, so bitmaps, paints, the SVG, lists and the
     * scratch arrays stay shared with the original. It throws CloneNotSupportedException unless
     * the runtime class implements Cloneable; in that case this method prints the trace and
     * returns null, so callers must check the result.
     */
    @Override
    public StickerItem clone() {
        try {
            StickerItem clone = (StickerItem) super.clone();
            // Replaces the shared transform with a fresh identity Matrix. Without this, setMatrix
            // on either copy, which writes into the existing instance, would move both stickers.
            // The clone therefore starts untransformed at the canvas origin.
            clone.matrix = new Matrix();
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
