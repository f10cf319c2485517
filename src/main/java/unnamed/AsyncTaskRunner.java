package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work.onCallback() off the main thread, then hands callback Boolean.TRUE on the main
 * thread; a throw from the work goes to errorCallback instead. After cancel() neither is told.
 * The font lists use it to load typefaces and find the selected font.
 */
public final class AsyncTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public FontCallback work;
    public ClickListener callback;
    public ClickListener errorCallback;
    private volatile boolean cancelled;

    public AsyncTaskRunner() {
    }

    public AsyncTaskRunner(FontCallback work, ClickListener callback, ClickListener errorCallback) {
        this.work = work;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Throwable failure = null;
            try {
                if (work != null) {
                    work.onCallback();
                }
            } catch (Throwable e) {
                failure = e;
            }
            final Throwable error = failure;
            main.post(() -> {
                if (cancelled) {
                    return;
                }
                if (error == null) {
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                } else if (errorCallback != null) {
                    errorCallback.onResult(error);
                }
            });
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
