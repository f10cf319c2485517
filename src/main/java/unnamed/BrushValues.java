/*
 * Stores a snapshot of paint attributes as plain fields with getters and setters. Nothing here
 * reads from or writes to a Paint, so a caller copies values in and applies them back itself.
 * refreshAllValues resets every field, so the same object can be reused for another stroke.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Xfermode;

/**
 * The paint settings of a stroke, kept with it after the shared paint has changed.
 */
public class BrushValues {
    private boolean antiAlias;
    private boolean dither;
    private Paint.Style style;
    private Paint.Join strokeJoin;
    private Paint.Cap strokeCap;
    private float strokeWidth;
    private Xfermode xfermode;
    private int color;
    /**
     * Alpha starts at 255 (fully opaque), here and after refreshAllValues, while color starts at
     * 0.
     */
    private int alpha = 255;
    private ColorFilter colorFilter;
    private PointerState obDrawingShadowLayer;

    /** Back to a fresh paint's values. */
    public void refreshAllValues() {
        antiAlias = false;
        dither = false;
        // Style, join and cap become null rather than enum constants, so code that reads them
        // after a reset gets null.
        style = null;
        strokeJoin = null;
        strokeCap = null;
        // A stroke width of 0 is the hairline width in Paint.
        strokeWidth = 0f;
        xfermode = null;
        color = 0;
        alpha = 255;
        colorFilter = null;
        obDrawingShadowLayer = null;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public boolean isDither() {
        return dither;
    }

    public void setDither(boolean dither) {
        this.dither = dither;
    }

    public Paint.Style getStyle() {
        return style;
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
    }

    public Paint.Join getStrokeJoin() {
        return strokeJoin;
    }

    public void setStrokeJoin(Paint.Join strokeJoin) {
        this.strokeJoin = strokeJoin;
    }

    public Paint.Cap getStrokeCap() {
        return strokeCap;
    }

    public void setStrokeCap(Paint.Cap strokeCap) {
        this.strokeCap = strokeCap;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Xfermode getXfermode() {
        return xfermode;
    }

    public void setXfermode(Xfermode xfermode) {
        this.xfermode = xfermode;
    }

    public int getColor() {
        return color;
    }

    /**
     * Color is a packed ARGB int whose alpha byte is held apart from the alpha field; neither
     * setter changes the other.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public int getAlpha() {
        return alpha;
    }

    /**
     * No range check is made, so values outside 0 to 255 are stored as given.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public PointerState getObDrawingShadowLayer() {
        return obDrawingShadowLayer;
    }

    /**
     * The shadow layer is held by reference and not copied, so later changes to that PointerState
     * show through here.
     */
    public void setObDrawingShadowLayer(PointerState obDrawingShadowLayer) {
        this.obDrawingShadowLayer = obDrawingShadowLayer;
    }
}
