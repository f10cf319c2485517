package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads the drawing tools' stamp images.
 */
public final class FontProvider {
    private FontProvider() {
    }

    /** The drawable resource decoded to a bitmap, or null if it can't be. */
    public static Bitmap loadBitmap(int resId, Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Debug message of the picker modules, under tag. */
    public static void logDebug(String tag, String message) {
        AppLog.logDebug(tag, message);
    }
}
