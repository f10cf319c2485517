package unnamed;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum BlendMode2 {
    NONE,
    ADD,
    INVERT,
    LUMA,
    LUMA_INVERTED,
    UNKNOWN,
}
