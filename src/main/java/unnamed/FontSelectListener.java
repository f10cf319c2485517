package unnamed;

/**
 * Told the font picked in a font family list (a family of one font picks it at once).
 */
public interface FontSelectListener {
    void onFontSelected(FontItem font);
}
