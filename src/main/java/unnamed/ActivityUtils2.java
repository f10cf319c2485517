package unnamed;

import android.content.Context;

/**
 * Screen helpers shared by the screens.
 */
public final class ActivityUtils2 {
    private ActivityUtils2() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen density (pixels per dp). */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The bitmap scaled to the given size in pixels, or null without a bitmap. */
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, float width, float height) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return android.graphics.Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
    }

    /** The given dp value in pixels of this screen. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
