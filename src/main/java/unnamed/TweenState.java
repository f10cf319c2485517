/*
 * Base for a tween that stores a type code, an optional interpolator and a duration, with a
 * progress value set from outside and read back eased.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Holds an animation's type, interpolator, duration and current progress value.
 */
public abstract class TweenState {
    public final Interpolator interpolator;
    public final long duration;
    public float value;
    public final int type;

    public TweenState(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * A null interpolator returns the raw value; nothing clamps it, so values outside 0 to 1 reach
     * the interpolator unchanged.
     */
    public float getInterpolatedValue() {
        return this.interpolator != null ? this.interpolator.getInterpolation(this.value) : this.value;
    }

    public int getType() {
        return this.type;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
