/*
 * Animates the alpha of a SwipeRefreshLayout's progress drawable, moving linearly between two
 * alpha values fixed at construction as the animation runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {

    public final SwipeRefreshLayout refreshLayout;

    public final int fromAlpha;
    public final int toAlpha;

    public SwipeAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        this.refreshLayout = swipeRefreshLayout;
        this.fromAlpha = i;
        this.toAlpha = i2;
    }

    /**
     * Fades the refresh layout's progress drawable from {@code fromAlpha} to {@code toAlpha}.
     */
    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        ProgressDrawable progress = this.refreshLayout.mProgress;
        // f is the interpolated time; for example, fromAlpha 76 and toAlpha 255 at f 0.5 give 179
        // * 0.5 + 76 = 165.5, which the int cast truncates to 165.
        progress.setAlpha((int) ((((float) (this.toAlpha - this.fromAlpha)) * f) + ((float) this.fromAlpha)));
    }
}
