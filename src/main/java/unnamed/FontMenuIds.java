/*
 * Holds a single compile-time int constant that is inlined wherever it is used.
 */
package unnamed;

public abstract class FontMenuIds {
    public static final int ob_font_menu_base = 2131689475;
}
