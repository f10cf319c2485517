package unnamed;

/**
 * Starting values of the drawing colour panel.
 */
public final class ColorPickerDefaults {
    public static final float defaultScale = 1.0F;

    private ColorPickerDefaults() {
    }
}
