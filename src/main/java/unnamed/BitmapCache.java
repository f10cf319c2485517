package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * One committed stroke of the drawing view: its id (the order it was drawn in), brush type,
 * outline, bounds, paint, whether it erased, and the pixels it left.
 */
public class BitmapCache {
    private int _id;
    private int currentDrawingType;
    private Path originalPath;
    private RectF finalRectF;
    private boolean eraserOn;
    private BrushValues obDrawingPaintData;
    private PixelData obDrawingPixelData;

    /** Drops the stroke's pixels, path and paint. */
    public void clearAllMemory() {
        obDrawingPixelData = null;
        if (originalPath != null) {
            originalPath.reset();
            originalPath = null;
        }
        finalRectF = null;
        obDrawingPaintData = null;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public void setCurrentDrawingType(int currentDrawingType) {
        this.currentDrawingType = currentDrawingType;
    }

    public void setOriginalPath(Path originalPath) {
        this.originalPath = originalPath;
    }

    public RectF getFinalRectF() {
        return finalRectF;
    }

    public void setFinalRectF(RectF finalRectF) {
        this.finalRectF = finalRectF;
    }

    public boolean isEraserOn() {
        return eraserOn;
    }

    public void setEraserOn(boolean eraserOn) {
        this.eraserOn = eraserOn;
    }

    public void setObDrawingPaintData(BrushValues obDrawingPaintData) {
        this.obDrawingPaintData = obDrawingPaintData;
    }

    public PixelData getObDrawingPixelData() {
        return obDrawingPixelData;
    }

    public void setObDrawingPixelData(PixelData obDrawingPixelData) {
        this.obDrawingPixelData = obDrawingPixelData;
    }
}
