package unnamed;

import android.content.SharedPreferences;

/**
 * Preferences of an in-house library (the font picker's, or the background remover's); the
 * Application attaches the file.
 */
public final class AnalyticsTracker {
    private static AnalyticsTracker instance;
    private static AnalyticsTracker bgRemoverInstance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static synchronized AnalyticsTracker getBgRemoverInstance() {
        if (bgRemoverInstance == null) {
            bgRemoverInstance = new AnalyticsTracker();
        }
        return bgRemoverInstance;
    }

    /**
     * The stored font list JSON, empty when none is stored.
     */
    public String getCachedJson() {
        return preferences.getString("font_json", "");
    }

    public void setJson(String json) {
        editor.putString("font_json", json);
        editor.commit();
    }

    /**
     * Marks that the user's font list changed (a custom font was added).
     */
    public void setFontsChanged(boolean changed) {
        editor.putBoolean("is_fonts_changed", changed);
        editor.commit();
    }
}
