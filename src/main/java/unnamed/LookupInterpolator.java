/*
 * Maps animation progress through a table of equally spaced samples. Inputs at or beyond 0 and 1
 * are clamped, and others blend the two surrounding samples through the helper calls.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float t) {
        if (t >= 1f) {
            return 1f;
        }
        if (t <= 0f) {
            return 0f;
        }
        // With 11 values, t = 0.35 gives position 3; clamping to length - 2 keeps position + 1 in
        // range.
        final int position = Math.min((int) (t * (values.length - 1)), values.length - 2);
        final float t2 = MiscUtils.solveForX(position, step, t, step);
        return FontUtils.interpolate(values[position + 1], values[position], t2, values[position]);
    }
}
