package unnamed;

import android.view.animation.Interpolator;

/**
 * The drag auto-scroll curves: kind 0 grows with the time an item is held (t^5), kind 1 with how
 * far it is out of the list (quintic ease-out).
 */
public final class ScrollInterpolator implements Interpolator {
    public final int kind;

    public ScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 0) {
            return t * t * t * t * t;
        }
        float u = t - 1.0f;
        return u * u * u * u * u + 1.0f;
    }
}
