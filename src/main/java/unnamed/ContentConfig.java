package unnamed;

/**
 * Settings of an in-house module: whether the user has the ad-free purchase.
 */
public final class ContentConfig {
    private static ContentConfig instance;
    public boolean trackingEnabled;

    public static synchronized ContentConfig getInstance() {
        if (instance == null) {
            instance = new ContentConfig();
        }
        return instance;
    }
}
