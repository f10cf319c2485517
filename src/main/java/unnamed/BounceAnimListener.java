package unnamed;

import android.animation.Animator;

/**
 * Listener of the tip card's bounce-in: the card is shown before the animation starts, so there is
 * nothing to do at its steps.
 */
public final class BounceAnimListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
