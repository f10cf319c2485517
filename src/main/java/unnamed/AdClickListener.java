package unnamed;

/**
 * Told the in-house ad that was tapped.
 */
public interface AdClickListener {
    void onAdClicked(AdItem adItem);
}
