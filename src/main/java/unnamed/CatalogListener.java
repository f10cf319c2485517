package unnamed;

/**
 * Told a link that a catalog item opens.
 */
public interface CatalogListener {
    default void handleUrl(String url) {
    }
}
