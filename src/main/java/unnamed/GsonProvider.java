package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;

/**
 * The shared Gson instance and the app's version code for request headers.
 */
public final class GsonProvider {
    private static Gson gson;

    private GsonProvider() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /** The installed version code, or 0 without a context or package info. */
    public static long getAppVersion(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Throwable t) {
            return 0;
        }
    }
}
