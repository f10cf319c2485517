/*
 * Adapts a platform WindowInsetsAnimation to TweenState. Fraction reads and writes, duration and
 * type mask all go to the wrapped animation, not to the values passed to the superclass
 * constructor.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationImpl extends TweenState
{
    public final WindowInsetsAnimation animation;
    
    public InsetsAnimationImpl(final WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }
    
    @Override
    public final float getInterpolatedValue() {
        return this.animation.getInterpolatedFraction();
    }
    
    @Override
    public final void setValue(final float fraction) {
        this.animation.setFraction(fraction);
    }
    
    @Override
    public final long getDuration() {
        return this.animation.getDurationMillis();
    }
    
    @Override
    public final int getType() {
        return this.animation.getTypeMask();
    }
}
