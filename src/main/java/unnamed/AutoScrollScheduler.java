package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Paces the in-house ads pager: each page step is run again after the interval, on the main
 * thread.
 */
public final class AutoScrollScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long intervalMillis;

    public AutoScrollScheduler(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void schedule(Runnable step) {
        handler.postDelayed(step, intervalMillis);
    }
}
