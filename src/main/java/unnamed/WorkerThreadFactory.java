/*
 * Creates named threads in one of two modes chosen by the constructor. Kind 0 numbers threads from
 * a shared counter behind a prefix picked by flag; kind 1 gives every thread the same name and
 * sets its daemon status from flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean flag;
    // Thread counter for kind 0, thread name for kind 1.
    public final Serializable data;
    public final int kind;

    public WorkerThreadFactory(boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.data = new AtomicInteger(0);
    }

    public WorkerThreadFactory(String mName, boolean mDaemon) {
        this.kind = 1;
        this.data = mName;
        this.flag = mDaemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                String str = this.flag ? "WM.task-" : "androidx.work-";
                // incrementAndGet is atomic, so concurrent calls get distinct numbers. With flag
                // true, the first two threads are WM.task-1 and WM.task-2; their daemon status is
                // inherited from the creating thread.
                return new Thread(runnable, MiscUtils.newBuilder(str).append(((AtomicInteger) this.data).incrementAndGet()).toString());
            default:
                Thread thread = new Thread(runnable, (String) this.data);
                thread.setDaemon(this.flag);
                return thread;
        }
    }
}
