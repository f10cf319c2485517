package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Fills metrics with the real size of the activity's display (system bars included). */
    public static void fillDisplayMetrics(Activity activity, DisplayMetrics metrics) {
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
    }

    /** Display scale factor (1.0 at 160 dpi). */
    public static float getScreenScale(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    /** Display density in dots per inch. */
    public static float getScreenDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().densityDpi;
    }
}
