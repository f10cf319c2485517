/*
 * Handler whose behaviour is fixed by the constructor that built it, recorded in mode. Mode 0
 * relays dialog button clicks and dismissals, and mode 1 drives an InterstitialAdTimer countdown
 * by re-posting message 1 to itself. Mode 2 runs on the main looper and forwards progress updates
 * to a ProgressMonitor.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public final class MessageDispatchHandler extends Handler {
    public final int mode;
    /**
     * Its type follows mode; the no-argument constructor leaves it null, and mode 0 casts it to a
     * WeakReference of the dialog.
     */
    public Object t;

    public MessageDispatchHandler() {
        super();
        mode = 0;
    }

    public MessageDispatchHandler(InterstitialAdTimer timer) {
        super();
        mode = 1;
        t = timer;
    }

    public MessageDispatchHandler(ProgressMonitor t) {
        super(Looper.getMainLooper());
        mode = 2;
        this.t = t;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                // Button codes call msg.obj as a click listener with the referenced dialog, which
                // may be null once collected; code 1 dismisses msg.obj.
                if (msg.what == DialogInterface.BUTTON_POSITIVE ||
                        msg.what == DialogInterface.BUTTON_NEUTRAL ||
                        msg.what == DialogInterface.BUTTON_NEGATIVE) {
                    //noinspection unchecked
                    ((DialogInterface.OnClickListener) msg.obj).onClick(
                            (DialogInterface) ((WeakReference<DialogInterface>) t).get(),
                            msg.what);
                } else if (msg.what == 1) {
                    ((DialogInterface) msg.obj).dismiss();
                }
                return;
            case 1:
                synchronized ((InterstitialAdTimer) t) {
                    InterstitialAdTimer timer = (InterstitialAdTimer) t;
                    // A positive paused value takes precedence over the time left to the stop time
                    long remaining = timer.pendingDelayMillis;
                    if (remaining <= 0L) {
                        remaining = timer.deadline - SystemClock.elapsedRealtime();
                        if (remaining < 0L) {
                            remaining = 0L;
                        }
                    }
                    // Example with a 1000 ms interval: 0 ms left shows the ad, 400 ms left waits
                    // 400 ms, and 5000 ms left logs a tick and waits about 1000 ms.
                    if (remaining <= 0L) {
                        timer.handler.removeMessages(1);
                        timer.showAd();
                    } else if (remaining < timer.intervalMillis) {
                        sendMessageDelayed(obtainMessage(1), remaining);
                    } else {
                        long tickStart = SystemClock.elapsedRealtime();
                        AppLog.debug("KN", "onTick: millisUntilFinished " + remaining);
                        long delay;
                        // Adds whole intervals until the delay is non-negative, so a tick that
                        // overran skips to the next interval.
                        for (delay = timer.intervalMillis - (SystemClock.elapsedRealtime() - tickStart); delay < 0L; delay += timer.intervalMillis) {}
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
                return;
            default:
                if (msg.what == 1) {
                    if (t != null) {
                        ((ProgressMonitor) t).onProgressUpdate((ProgressUpdate) msg.obj);
                    }
                } else {
                    // Other codes fall back to the default Handler handling.
                    super.handleMessage(msg);
                }
        }
    }
}
