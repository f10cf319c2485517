package unnamed;

/**
 * The shape crop screen's dialog buttons and its reset of the chosen options.
 */
public interface ShapeActionListener extends DialogActionListener {
    void onReset();
}
