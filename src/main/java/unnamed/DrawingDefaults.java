package unnamed;

/**
 * Starting values of the drawing tools.
 */
public final class DrawingDefaults {
    public static final float brushSize = 15.0F;

    private DrawingDefaults() {
    }
}
