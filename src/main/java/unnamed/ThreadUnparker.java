/*
 * Job that, on completion, releases a specific thread from LockSupport parking. The unpark is
 * skipped on that same thread because unparking a running thread stores a permit, which would make
 * its next park return at once.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker extends JobBase {
    public final Job2 continuation;
    public final Thread thread;

    public ThreadUnparker(JobContext context, Thread thread, Job2 job) {
        super(context, true);
        this.thread = thread;
        this.continuation = job;
    }

    // Wakes the waiting thread unless completion happens on that thread itself.
    @Override
    public final void onCompleted(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        if (!Preconditions.isEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
