package unnamed;

/**
 * Settings of an in-house module: whether the user has the ad-free purchase.
 */
public final class ContentTracker {
    private static ContentTracker instance;
    public boolean trackingEnabled;

    public static synchronized ContentTracker getInstance() {
        if (instance == null) {
            instance = new ContentTracker();
        }
        return instance;
    }
}
