/*
 * Scheduler whose workers all run on one scheduled thread created per instance. The constructor
 * builds a one-thread pool from THREAD_FACTORY, registers it in SchedulerPools when purging is
 * enabled, and publishes it. createWorker wraps that same executor each time it is called.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

/**
* một loại lịch trình quản lý việc thực thi tập trung trong một luồng duy nhất
*/
public final class SingleScheduler extends Scheduler {

    /**
     * Created with no core threads and shut down during class initialization, so it accepts no
     * tasks.
     */
    public static final ScheduledExecutorService DEFAULT_EXECUTOR = Executors.newScheduledThreadPool(0);

    static {
        DEFAULT_EXECUTOR.shutdown();
    }

    public static final NamedThreadFactory THREAD_FACTORY;

    static {
        // Priority comes from the rx2.single-priority system property, defaults to 5 and is
        // clamped to 1..10; for example, 15 becomes 10.
        final int DEFAULT_THREAD_PRIORITY = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        THREAD_FACTORY = new NamedThreadFactory("RxSingleScheduler", DEFAULT_THREAD_PRIORITY, true);
    }

    public final AtomicReference<ScheduledExecutorService> executor;

    public SingleScheduler() {
        this.executor = new AtomicReference<>();
        final ScheduledExecutorService s = Executors.newScheduledThreadPool(1, THREAD_FACTORY);
        if (SchedulerPools.purgeEnabled) {
            if (s instanceof ScheduledThreadPoolExecutor) {
                final ScheduledThreadPoolExecutor key = (ScheduledThreadPoolExecutor) s;
                SchedulerPools.pools.put(key, s);
            }
        }
        this.executor.lazySet(s);
    }

    @Override
    public ScheduledWorker createWorker() {
        return new SingleThreadWorker(this.executor.get());
    }
}
