/*
 * ExecutorScheduler with the same one-thread pool, plus a startTime field that starts at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadPoolScheduler extends ExecutorScheduler {
    public long startTime = 0L;

    public ThreadPoolScheduler(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
