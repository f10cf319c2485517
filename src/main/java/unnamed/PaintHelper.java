/*
 * Passes a Paint and an ItemMetrics straight to the PaintBase constructor and adds no behaviour of
 * its own.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper extends PaintBase {
    public PaintHelper(Paint paint, ItemMetrics metrics) {
        super(paint, metrics);
    }
}
