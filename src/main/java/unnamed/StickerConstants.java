package unnamed;

/**
 * Sizes shared by the sticker handles.
 */
public final class StickerConstants {
    /**
     * Radius in pixels of the circle drawn behind a handle icon at zoom 1.
     */
    public static float circleSize = 30.0f;
}
