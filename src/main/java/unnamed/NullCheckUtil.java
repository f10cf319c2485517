package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Checks that a context (or activity) is there and still usable.
 */
public final class NullCheckUtil {
    private NullCheckUtil() {
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /** A context is usable unless it is missing or an activity that is finishing or destroyed. */
    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
