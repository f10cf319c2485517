package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's Remote Config instance.
 */
public final class PremiumManager {
    private static PremiumManager instance;
    public FirebaseRemoteConfig remoteConfig;

    public static synchronized PremiumManager getInstance() {
        if (instance == null) {
            instance = new PremiumManager();
        }
        return instance;
    }

    /**
     * Whether the link panels offer the location button (Remote Config "is_location_enabled").
     */
    public boolean isFeatureEnabled() {
        return remoteConfig != null && remoteConfig.getBoolean("is_location_enabled");
    }
}
