package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of a tool panel's two step buttons: while one is held, TaskRunnable
 * repeats stepForward (currentState equal to forwardState) or stepBackward (currentState 0) every
 * repeatDelay ms.
 */
public abstract class ProgressPollerF extends BaseFragment {
    public final int forwardState = 1;
    public final int repeatDelay = 200;
    public int currentState = -1;
    public Handler handler;
    public TaskRunnable repeatRunnable;

    public abstract void stepForward();

    public abstract void stepBackward();
}
