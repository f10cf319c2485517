package unnamed;

/**
 * Receives the path (or text) picked in a sticker sheet.
 */
public interface ImagePickCallback {
    void onImagePicked(String path);
}
