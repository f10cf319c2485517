package unnamed;

/**
 * Settings of an in-house module: whether the user has the ad-free purchase.
 */
public final class ContentSettings {
    private static ContentSettings instance;
    public boolean trackingEnabled;

    public static synchronized ContentSettings getInstance() {
        if (instance == null) {
            instance = new ContentSettings();
        }
        return instance;
    }
}
