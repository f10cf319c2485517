package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Asset helpers of the in-house libraries.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /**
     * Turns analytics collection on for the screen's app.
     */
    public static void initialize(android.app.Activity activity) {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true);
    }

    /**
     * Logs that the screen is shown.
     */
    public static void startTracking(android.app.Activity activity) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("screen_class", activity.getClass().getSimpleName());
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params);
    }

    /**
     * Reads a text asset whole; a missing or unreadable asset gives an empty string.
     */
    public static String readAssetText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
