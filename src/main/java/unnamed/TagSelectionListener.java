package unnamed;

/**
 * Receives the name of a popular tag tapped in the tag list.
 */
public interface TagSelectionListener {
    void onTagSelected(String tagName);
}
