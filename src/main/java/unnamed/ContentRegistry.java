package unnamed;

/**
 * Settings of an in-house module: whether the user has the ad-free purchase.
 */
public final class ContentRegistry {
    private static ContentRegistry instance;
    public boolean trackingEnabled;

    public static synchronized ContentRegistry getInstance() {
        if (instance == null) {
            instance = new ContentRegistry();
        }
        return instance;
    }
}
