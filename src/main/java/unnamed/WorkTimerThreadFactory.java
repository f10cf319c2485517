/*
 * Thread factory that takes threads from the default factory and names them with a running count:
 * the first gets suffix 0, the next suffix 1, and so on.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory
    {
        /**
         * Suffix for the next thread's name; starts at 0 and grows by one per thread.
         */
        public int threadCount;

        @Override
        public final Thread newThread(final Runnable target) {
            final Thread thread = Executors.defaultThreadFactory().newThread(target);
            thread.setName("WorkManager-WorkTimer-thread-" + threadCount);
            ++threadCount;
            return thread;
        }
    }
