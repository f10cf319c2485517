/*
 * A D8 subclass built from the same two constructor arguments, which overrides only the shadow and
 * bounds steps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

// Draws nothing and reports empty bounds.
public final class ZeroBoundsShape extends D8 {

    public ZeroBoundsShape(InvalidatableDrawable from, ShapeMatrix to) {
        super(from, to);
    }

    @Override
    public void drawShadow(Canvas canvas, Matrix parentMatrix, int shadowElevation) {
        // Do nothing.
    }

    @Override
    public final void getBounds(RectF bounds, Matrix parentMatrix, boolean transformed) {
        // The superclass still runs first, so any side effects of its calculation remain. Only the
        // rectangle written into bounds is replaced.
        super.getBounds(bounds, parentMatrix, transformed);
        bounds.set(0, 0, 0, 0);
    }
}
