package unnamed;

/**
 * Receives the image path of the pattern picked in a pattern list.
 */
public interface AttachmentHelper {
    void attachImage(String path);
}
