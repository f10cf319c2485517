/*
 * Scheduler backed by a one-thread ScheduledExecutorService built from the given thread factory.
 * When SchedulerPoolFactory tracking is enabled, the pool is registered there. schedule and
 * execute both go through scheduleActual, which wraps each task in a ScheduledRunnable, lets an
 * optional parent refuse it, and submits it. dispose shuts the pool down once, and from then on
 * schedule returns EmptyDisposable without touching the executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorScheduler extends ScheduledWorker {
    /**
     * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ExecutorScheduler(ThreadFactory threadFactory) {
        boolean enabled = SchedulerPoolFactory.enabled;
        // One core thread, so submitted tasks run one at a time on a thread from the given
        // factory.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        // Register the pool so it can be tracked when enabled
        if (SchedulerPoolFactory.enabled && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor) service;
            SchedulerPoolFactory.executors.put(poolExecutor, service);
        }
        this.executor = service;
    }

    @Override
    public final Disposable schedule(Runnable run, TimeUnit unit) {
        // After dispose the executor is shut down, so new work is dropped and an empty disposable
        // is returned instead.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(run, unit, null);
    }

    @Override
    public final void execute(Runnable run) {
        // Goes through schedule so that the disposed check applies. The returned disposable is not
        // kept.
        schedule(run, null);
    }

    /**
     * Wraps the task, lets the parent refuse it, then submits. On rejection, the parent is handed
     * the task, the error goes to AppLog, and the runnable is returned without a future.
     */
    public final ScheduledRunnable scheduleActual(Runnable decoratedRun, TimeUnit delayTime, ItemMatcher parent) {
        AssetUtils.requireNonNull(decoratedRun, "run is null");

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        // A refused task is returned without being submitted, so it never runs.
        if (parent != null && !parent.accepts(sr)) {
            return sr;
        }

        Future<?> f;

        try {
            // The cast selects the submit(Callable) overload. The future is attached to the
            // runnable only when submission succeeds.
            f = executor.submit((Callable<Object>) sr);
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.supports(sr);
            }
            AppLog.onError(ex);
        }

        return sr;
    }

    @Override
    public final void dispose() {
        // Only the first call shuts down the pool. shutdownNow interrupts a running task and
        // discards queued ones.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
