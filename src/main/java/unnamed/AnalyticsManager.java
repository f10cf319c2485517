/*
 * A lazily created, synchronized singleton that wraps a FirebaseAnalytics instance assigned from
 * outside the class.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's Firebase Analytics instance.
 */
public final class AnalyticsManager {
    private static AnalyticsManager instance;
    public FirebaseAnalytics firebaseAnalytics;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void logEvent(String name, android.os.Bundle params) {
        // Events logged before firebaseAnalytics is assigned are dropped without any error.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, params);
        }
    }
}
