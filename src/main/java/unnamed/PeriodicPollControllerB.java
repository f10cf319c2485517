package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of two step buttons: while one is held, DispatchRunnable2 kind 15 repeats
 * onComplete (state equal to targetState) or onStart (state 0) every delayMillis ms.
 */
public abstract class PeriodicPollControllerB {
    public final int targetState = 1;
    public final int delayMillis = 100;
    public int state = -1;
    public Handler handler;
    public Runnable task;

    public abstract void onComplete();

    public abstract void onStart();
}
