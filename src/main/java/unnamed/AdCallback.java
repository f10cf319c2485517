package unnamed;

/**
 * The drawing screen as its tool panels and drawing view hold it (they cast it back to
 * DrawingFragment).
 */
public interface AdCallback {
}
