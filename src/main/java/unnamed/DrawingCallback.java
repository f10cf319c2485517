package unnamed;

/**
 * Told by the drawing view when a stroke runs out of memory (the view casts it back to
 * DrawingFragment).
 */
public interface DrawingCallback {
}
