package unnamed;

/**
 * Text line styles; None clears any decoration set before.
 */
public enum TextDecoration {

    /**
     * Turn off any text decoration.
     */
    None,

    /**
     * Draw a line underneath text.
     */
    Underline,

    /**
     * Draw a line above text.
     */
    Overline,

    /**
     * Draw a line through text.
     */
    LineThrough,

    /**
     * Make the text blink instead of being solid
     */
    Blink,
    ;
}
