/*
 * Gives empty bodies for the five transition events (start, end, cancel, pause, resume), so a
 * subclass overrides only those it needs.
 */
package unnamed;

public abstract class TransitionCallbackAdapter implements TransitionCallback {
    @Override
    public void onTransitionCancel(AnimatedTransition transition) {
    }

    @Override
    public void onTransitionEnd(AnimatedTransition transition) {

    }

    @Override
    public void onTransitionPause(AnimatedTransition transition) {

    }

    @Override
    public void onTransitionResume(AnimatedTransition transition) {

    }

    @Override
    public void onTransitionStart(AnimatedTransition transition) {
    }
}
