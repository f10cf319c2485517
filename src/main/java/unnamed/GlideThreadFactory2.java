/*
 * Thread factory that lets a delegate create each thread around a DispatchRunnable built with 17,
 * this factory and the task, then names the thread from the pool name and a counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory2 implements ThreadFactory {
    public final String poolName;
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ContextKeys priority;
    public final ThreadFactory delegate;

    public final boolean daemon;

    public GlideThreadFactory2(DelegateThreadFactory delegate, String poolName, boolean daemon) {
        priority = ContextKeys.THREAD_PRIORITY;
        this.delegate = delegate;
        this.poolName = poolName;
        this.daemon = daemon;
    }

    public final Thread newThread(Runnable runnable) {
        final Thread result = delegate.newThread(
                    new DispatchRunnable(17, this, runnable)
        );
        // The counter starts at 0 and increments atomically, so a pool named "disk" yields
        // glide-disk-thread-0, then glide-disk-thread-1.
        result.setName("glide-" + poolName + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
