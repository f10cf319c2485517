/*
 * Transition listener that runs the given Runnable when the transition ends; cancel, pause, resume
 * and start callbacks do nothing.
 */
package unnamed;

import androidx.transition.Transition;

import androidx.transition.Transition.TransitionListener;

public final class RunOnTransitionEndListener implements TransitionListener {

    public final Runnable runnable;

    /**
     * The constructor accepts a DispatchRunnable but keeps it only as a plain Runnable.
     */
    public RunOnTransitionEndListener(DispatchRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        runnable.run();
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
