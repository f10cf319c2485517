package unnamed;

import android.graphics.RectF;

/**
 * Rectangle helpers for the selection border.
 */
public final class RectUtils {
    /**
     * Sets rect to the smallest rectangle holding every x,y pair of points.
     */
    public static void setBounds(RectF rect, float[] points) {
        rect.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            float x = points[i - 1];
            float y = points[i];
            rect.left = Math.min(x, rect.left);
            rect.top = Math.min(y, rect.top);
            rect.right = Math.max(x, rect.right);
            rect.bottom = Math.max(y, rect.bottom);
        }
        rect.sort();
    }
}
