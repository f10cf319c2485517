/*
 * Animation with no keyframes that always yields the one value given at construction. Progress is
 * stored but only passed through to the holder.
 */
package unnamed;

import java.util.Collections;

public final class StaticValueAnimation extends Animation2 {
    public final Object value;

    public StaticValueAnimation(TaggedHolder holder, Object value) {
        super(Collections.emptyList());
        this.setHolder(holder);
        this.value = value;
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final Object getCurrentValue() {
        TaggedHolder holder = this.holder;
        float progress = this.progress;
        Object obj = this.value;
        // The stored value fills both the start and end slots, and progress fills all three
        // fraction slots.
        return holder.setValues(0.0f, 0.0f, obj, obj, progress, progress, progress);
    }

    @Override
    public final Object getValue(Interpolator2 animation, float t) {
        return getCurrentValue();
    }

    @Override
    public final void initialize() {
        // Base initialization is skipped while no holder is set.
        if (this.holder != null) {
            super.initialize();
        }
    }
}
