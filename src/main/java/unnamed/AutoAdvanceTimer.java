package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of two step buttons: while one is held, DispatchRunnable2's default kind
 * (29) repeats onFinished (currentStep equal to lastStep) or onTick (step 0) every intervalMillis
 * ms.
 */
public abstract class AutoAdvanceTimer {
    public final int lastStep = 1;
    public final int intervalMillis = 100;
    public int currentStep = -1;
    public Handler handler;
    public Runnable task;

    public abstract void onFinished();

    public abstract void onTick();
}
