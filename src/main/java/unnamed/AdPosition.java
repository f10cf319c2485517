package unnamed;

/**
 * Which divider lines a banner shows: above it, below it, or both.
 */
public enum AdPosition {
    TOP,
    BOTTOM,
    BOTH,
}
