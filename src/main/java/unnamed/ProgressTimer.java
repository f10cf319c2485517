package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

/**
 * Press-and-hold state of two buttons on a progress bar: while one is held, DispatchRunnable2 kind
 * 28 repeats onFinished (currentStep equal to lastStep) or lowers the bar by one (step 0) every
 * intervalMillis ms.
 */
public abstract class ProgressTimer {
    public final int lastStep = 1;
    public final int intervalMillis = 100;
    public int currentStep = -1;
    public int progressValue;
    public ProgressBar progressBar;
    public Handler handler;
    public Runnable task;

    public abstract void onFinished();
}
