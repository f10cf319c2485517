package unnamed;

import android.app.Activity;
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

    /**
     * An infographic took a new layout (its template): what the new template leaves out (field
     * lists, item count limits) is kept from the old one, so the sticker's items still fit.
     */
    public static void mergeTemplate(StickerData2 sticker, TemplateJson old) {
        TemplateJson template = sticker.getTemplateJson();
        if (template == null || old == null) {
            return;
        }
        if (template.getItemFields() == null) {
            template.setItemFields(old.getItemFields());
        }
        if (template.getHeadingFields() == null) {
            template.setHeadingFields(old.getHeadingFields());
        }
        if (template.getMin() == null) {
            template.setMin(old.getMin());
        }
        if (template.getMax() == null) {
            template.setMax(old.getMax());
        }
    }

    /** Whether the activity is still there to show a dialog on. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
