package unnamed;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Text shown for a failed request that carries no API error.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * Called before the in-house ads are read or their screen is opened; there is nothing to set up.
     */
    public static void ensureInitialized() {
    }

    public static void prepare() {
    }

    /** Logs an analytics event of the given name, without parameters. */
    public static void logEvent(String name) {
        AnalyticsManager.getInstance().logEvent(name, new android.os.Bundle());
    }

    public static String getErrorMessage(VolleyError error) {
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "No internet connection. Please check your connection and try again.";
        }
        if (error instanceof TimeoutError) {
            return "The server took too long to answer. Please try again.";
        }
        if (error instanceof AuthFailureError) {
            return "The session could not be verified. Please try again.";
        }
        if (error instanceof ServerError || error instanceof ParseError) {
            return "The server is not responding. Please try again later.";
        }
        return "Something went wrong. Please try again.";
    }

    /** Whether the activity is still there to show a dialog on. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
