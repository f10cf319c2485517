package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of a tool panel's two step buttons: while one is held, TaskRunnable
 * repeats stepForward (state equal to finalState) or stepBackward (state 0) every repeatDelay ms.
 */
public abstract class RepeatStepController extends BaseFragment {
    public final int finalState = 1;
    public final int repeatDelay = 200;
    public int state = -1;
    public Handler handler;
    public TaskRunnable repeatRunnable;

    public abstract void stepForward();

    public abstract void stepBackward();
}
