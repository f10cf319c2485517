package unnamed;

/**
 * The shape crop's current choices, shared by its screen and its lists.
 */
public final class ShapeCropState {
    public static GradientData selectedGradient;
    public static Integer selectedColor;

    private ShapeCropState() {
    }

    /** Forgets every choice. */
    public static void reset() {
        selectedGradient = null;
        selectedColor = null;
    }
}
