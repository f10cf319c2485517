package unnamed;

/**
 * Told the text style (font or heading) picked in a style list.
 */
public interface FontSelectionListener {
    void onFontSelected(TextStyleSpec style);
}
