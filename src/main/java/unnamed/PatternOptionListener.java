package unnamed;

/**
 * Listener of the background-pattern option list: a pattern picked, its check mark tapped (opens
 * the pattern's options), or the get-more row tapped.
 */
public interface PatternOptionListener {
    void onFontSelected(String pathOfSelected);

    void onClickThrottled();

    void onQueryChanged(String str);
}
