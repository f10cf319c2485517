package unnamed;

/**
 * Settings of an in-house module: whether the user has the ad-free purchase.
 */
public final class ContentCache {
    private static ContentCache instance;
    public boolean trackingEnabled;

    public static synchronized ContentCache getInstance() {
        if (instance == null) {
            instance = new ContentCache();
        }
        return instance;
    }
}
