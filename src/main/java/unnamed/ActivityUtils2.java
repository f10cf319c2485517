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

    /** A width x height bitmap of the hue circle (red, yellow, green, cyan, blue, magenta, red) from left to right. */
    public static android.graphics.Bitmap createHueBitmap(int width, int height) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), android.graphics.Bitmap.Config.ARGB_8888);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = android.graphics.Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setShader(new android.graphics.LinearGradient(0, 0, bitmap.getWidth(), 0, hues, null, android.graphics.Shader.TileMode.CLAMP));
        new android.graphics.Canvas(bitmap).drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        return bitmap;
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

    /** The same check, under the name the request error listeners use. */
    public static boolean isActivityAlive(Activity activity) {
        return isActivityValid(activity);
    }
}
