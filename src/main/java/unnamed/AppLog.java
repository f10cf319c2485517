/*
 * Passes each message through String.valueOf, so a null message is logged as "null" rather than
 * throwing. log, info and logInfo write at info level; debug and logDebug write at debug level.
 */
package unnamed;

import android.util.Log;

/**
 * App-wide log calls, written to the Android log under the caller's tag.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
