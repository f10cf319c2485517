/*
 * Builds threads with a fixed name. Variant 0 creates a plain Thread named threadName and raises
 * it to maximum priority. Every other variant hands the name and runnable to Util.a and returns
 * its result.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

/** {@link ThreadFactory} implementation that sets the thread name. */
public final class NamedThreadFactory implements ThreadFactory {

    public final int variant;
    public final String threadName;

    public NamedThreadFactory(String threadName, int variant) {
        this.variant = variant;
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (variant) {
            case 0:
                Thread thread = new Thread(r, threadName);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            default:
                return Util.a(threadName, r);
        }
    }
}
