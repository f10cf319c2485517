/*
 * Every override returns the delegate's own result. Chained calls such as timeout(...) or
 * deadline(...) therefore hand back the delegate, not this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/** A {@link Timeout} that forwards all calls to another timeout. */
public final class ForwardingTimeout extends Timeout {

    /**
     * Public and mutable: assigning another timeout redirects all later calls, and nothing
     * rechecks it for null after construction.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {return delegate.timeout(timeout, unit);
    }

    @Override
    public final long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public final Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {return delegate.clearTimeout();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }

    @Override
    public final Timeout deadline(long deadlineTime) {return delegate.deadline(deadlineTime);}
}
