/*
 * Wraps a FontLoadCallback so the given ThreadPoolExecutor is shut down after the delegate handles
 * either a result or a failure.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends FontLoadCallback {

    public final FontLoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(FontLoadCallback callback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = callback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailure(Throwable th) {

        // The finally block shuts down the executor even if the delegate throws, and the exception
        // still propagates. Tasks already queued still run, but new ones are rejected.
        try {
            this.delegate.onFailure(th);
        } finally {
            this.executor.shutdown();
        }

    }

    @Override
    public final void onResult(AppStateManager imageLoader) {

        try {
            this.delegate.onResult(imageLoader);
        } finally {
            this.executor.shutdown();
        }

    }
}
