package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    public static boolean isAlive(Context context) {
        return isValidContext(context);
    }

    public static boolean isActivityValid(Context context) {
        return isValidContext(context);
    }

    /** Same as AppUtils.toColorInt. */
    public static int toColorInt(String colorCode) {
        return AppUtils.toColorInt(colorCode);
    }

    /** Same as AppUtils.normalizeHexColor. */
    public static String normalizeHexColor(String hexColor) {
        return AppUtils.normalizeHexColor(hexColor);
    }

    /** Any int is a colour; what can fail is the context it is for. */
    public static boolean isValidColor(int color, Context context) {
        return isValidContext(context);
    }

    /** Closes the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (!isContextValid(activity)) {
            return;
        }
        View focused = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Debug trace point; release builds log nothing. */
    public static void trace() {
    }

    /** Debug trace point for a layout listener whose view is gone; release builds log nothing. */
    public static void logMissingTarget() {
    }
}
