/*
 * Keeps one lazily created shared instance holding a font resource id, and opens the ads app-store
 * screen by starting ObAdsMainActivity with a fixed title, app id 0 and tabs hidden.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;

public final class AppStoreLauncher {
    public int fontResId;

    public static AppStoreLauncher instance;

    /**
     * The first call builds the instance and sets its font, and later calls return that same
     * object.
     */
    public static AppStoreLauncher getInstance() {
        if (instance == null) {
            AppStoreLauncher launcher = new AppStoreLauncher();
            launcher.fontResId = FontIds.montserrat_medium;
            instance = launcher;
        }
        return instance;
    }

    public static void openAppStore(Activity activity) {
        // ErrorMessages.prepare runs before the launch. Any Throwable from building or starting
        // the intent is caught and only printed, so callers never see a failure.
        ErrorMessages.prepare();
        try {
            Intent intent = new Intent();
            intent.putExtra("PARAM_TOOLBAR_TITLE", "App Store");
            intent.putExtra("PARAM_APP_ID", 0);
            intent.putExtra("PARAM_TAB_SHOW", false);
            intent.setClass(activity, ObAdsMainActivity.class);
            activity.startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
