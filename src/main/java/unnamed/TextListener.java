package unnamed;

/**
 * The texture list's callbacks (PatternOptionListener) under the names CallbackRouter gives them: a
 * texture picked (onSelectionDone) and a texture name chosen (onSearchQuery).
 */
public interface TextListener extends PatternOptionListener {
    void onSelectionDone(String selectedText);

    void onSearchQuery(String query);

    @Override
    default void onFontSelected(String pathOfSelected) {
        onSelectionDone(pathOfSelected);
    }

    @Override
    default void onQueryChanged(String str) {
        onSearchQuery(str);
    }
}
