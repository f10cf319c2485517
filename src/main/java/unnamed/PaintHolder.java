/*
 * Holds a TextPaint preset to text size 10, plus a static ThreadLocal that starts empty and is
 * shared by the class.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintHolder implements TextMeasurer {
    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();

    public PaintHolder() {
        this.paint.setTextSize(10.0f);
    }
}
