package unnamed;

/**
 * Settings of an in-house module: whether the user has the ad-free purchase.
 */
public final class ContentSyncManager {
    private static ContentSyncManager instance;
    public boolean trackingEnabled;

    public static synchronized ContentSyncManager getInstance() {
        if (instance == null) {
            instance = new ContentSyncManager();
        }
        return instance;
    }
}
