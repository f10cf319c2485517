package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of four page buttons: while one is held, DispatchRunnable2 kind 27 tells the
 * listener onPageChanged 1 (stateOne), 2 (stateTwo), 3 (step 0) or 4 (stateFour) every
 * intervalMillis ms.
 */
public abstract class SlideshowTimer {
    public final int stateOne = 1;
    public final int stateTwo = 2;
    public final int stateFour = 4;
    public final int intervalMillis = 100;
    public int currentStep = -1;
    public EditorListener2 listener;
    public Handler handler;
    public Runnable task;
}
