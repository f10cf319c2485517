/*
 * Worker that hands runnables to an ExecutorHandle: execute calls pass the immediate group and
 * schedule calls pass the delayed group. Both groups sit inside composite, so one dispose() call
 * disposes both. Afterwards schedule returns EmptyDisposable.INSTANCE and execute submits nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduleWorker extends ScheduledWorker {
    /**
     * Volatile, so a dispose on one thread is seen by schedule and execute running on another.
     */
    public volatile boolean disposed;
    public final CompositeDisposable delayed;
    public final CompositeDisposable composite;
    public final CompositeDisposable immediate;
    public final ExecutorHandle executor;

    public ScheduleWorker(final ExecutorHandle executor) {
        this.disposed = false;
        this.executor = executor;
        this.immediate = new CompositeDisposable(1);
        this.delayed = new CompositeDisposable(0);
        (this.composite = new CompositeDisposable(1)).add(this.immediate);
        this.composite.add(this.delayed);
    }

    @Override
    public final Disposable schedule(final Runnable runnable, final TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.executor.submit(runnable, timeUnit, this.delayed);
    }

    @Override
    public final void execute(final Runnable runnable) {
        if (!this.disposed) {
            this.executor.submit(runnable, TimeUnit.MILLISECONDS, this.immediate);
        }
    }

    @Override
    public final void dispose() {
        // The check makes every dispose call after the first do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.composite.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
