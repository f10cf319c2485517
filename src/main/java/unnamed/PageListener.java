package unnamed;

/**
 * Told that a panel's page is to be refreshed.
 */
public interface PageListener {
    default void onRefresh() {
    }
}
