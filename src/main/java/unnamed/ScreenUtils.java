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
}
