package unnamed;

/**
 * Receives the colour picked in ColorPickerDialog and its opacity (0–255).
 */
public interface ColorChangeListener {
    void onColorChanged(int color, int opacity);
}
