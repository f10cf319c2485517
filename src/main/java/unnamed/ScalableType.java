package unnamed;

/**
 * How a ScalableImageView crops its picture: scale to cover the view, anchored at the named side
 * or corner.
 */
public enum ScalableType {
    CENTER_CROP(0.5f, 0.5f),
    CENTER_TOP_CROP(0.5f, 0f),
    CENTER_BOTTOM_CROP(0.5f, 1f),
    LEFT_CENTER_CROP(0f, 0.5f),
    RIGHT_CENTER_CROP(1f, 0.5f),
    LEFT_TOP_CROP(0f, 0f),
    RIGHT_TOP_CROP(1f, 0f),
    LEFT_BOTTOM_CROP(0f, 1f),
    RIGHT_BOTTOM_CROP(1f, 1f);

    /** Where the picture's overflow goes: 0 keeps the left (top) edge, 1 the right (bottom). */
    public final float anchorX, anchorY;

    ScalableType(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }
}
