package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Context checks shared by the screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** A context is usable unless it is missing or an activity that is finishing or destroyed. */
    public static boolean isValidContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isContextValid(Context context) {
        return isValidContext(context);
    }
}
