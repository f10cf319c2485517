/*
 * Splits a memory budget between an array pool, a bitmap pool and a memory cache, all in bytes.
 * The budget is the device memory class in megabytes times 0.4, or 0.33 on low-RAM devices. The
 * array pool takes a fixed 4 MB, or 2 MB on low-RAM devices. The rest goes to the bitmap pool,
 * which wants two screens of pixels, and the cache, which wants memoryCacheScreens screens.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator
{
    public final int memoryCacheSize;
    public final int bitmapPoolSize;
    public final int arrayPoolSize;

    public MemorySizeCalculator(final MemorySizeBuilder builder) {
        final Context context = builder.context;
        final ActivityManager activityManager = builder.activityManager;
        int arrayPoolSize;
        if (activityManager.isLowRamDevice()) {
            arrayPoolSize = 2097152;
        }
        else {
            arrayPoolSize = 4194304;
        }
        this.arrayPoolSize = arrayPoolSize;
        float n;
        if (activityManager.isLowRamDevice()) {
            n = 0.33f;
        }
        else {
            n = 0.4f;
        }
        final int round = Math.round(activityManager.getMemoryClass() * 1048576 * n);
        final DisplayMetrics displayMetrics = (DisplayMetrics)builder.screenDimensions.displayMetrics;
        // bytes for one full-screen ARGB_8888 bitmap
        final float n2 = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        final float d = builder.memoryCacheScreens;
        final int round3 = Math.round(n2 * d);
        final int round4 = Math.round(n2 * 2.0f);
        // Example: memory class 256 gives a budget of 107374182 bytes, minus 4194304 for arrays. A
        // 1080 by 1920 screen is 8294400 bytes, so with two cache screens both sizes are 16588800
        // and fit.
        final int h = round - this.arrayPoolSize;
        if (round4 + round3 <= h) {
            this.bitmapPoolSize = round4;
            this.memoryCacheSize = round3;
        }
        else {
            // When they do not fit, the remainder is split in the ratio 2 to d, so each screen's
            // share is h divided by d plus 2.
            final float part = h / (d + 2.0f);
            this.bitmapPoolSize = Math.round(2.0f * part);
            this.memoryCacheSize = Math.round(part * d);
        }
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(context, this.bitmapPoolSize);
            Formatter.formatFileSize(context, this.memoryCacheSize);
            Formatter.formatFileSize(context, this.arrayPoolSize);
            Formatter.formatFileSize(context, round);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
