package unnamed;

/**
 * Clicks of a search screen's suggestion list and tag list.
 */
public interface OnTagClickListener {
    void onSuggestionClick(String suggestion);

    void onTagItemClick(int tagId, String tagName);
}
