package unnamed;

/**
 * Told the path of the image picked in the sticker search, when the search hands it on instead of
 * returning it to its activity.
 */
public interface ImagePathListener {
    void onMessage(String path);
}
