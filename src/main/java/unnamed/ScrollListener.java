package unnamed;

/**
 * Told when an in-house ad (a row of the app list) is clicked.
 */
public interface ScrollListener {
    void onAdClicked(AdItem adItem);
}
