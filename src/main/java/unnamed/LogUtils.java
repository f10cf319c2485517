package unnamed;

import android.util.Log;

/**
 * Error log of the in-house picker screens.
 */
public final class LogUtils {

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
