package unnamed;

/**
 * The owner of the shape crop's colour lists (the shape crop screen), which a colour click is
 * handed to.
 */
public interface ShapeColorListener {
}
