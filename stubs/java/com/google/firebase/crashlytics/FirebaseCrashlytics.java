// Stand-in for Firebase Crashlytics (not served here): non-fatal reports and breadcrumbs go to the device log instead of a crash server.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            Log.w(TAG, "non-fatal", throwable);
        }
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
