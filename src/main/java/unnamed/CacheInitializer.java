package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Makes sure the app's cache folder exists before the libraries write into it.
 */
public final class CacheInitializer {
    private CacheInitializer() {
    }

    public static void prepare(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
