/*
 * Wraps a callback so that cancelling runs it at most once, guarded by an atomic compare-and-set
 * on an int flag; invoke casts its argument to Throwable and forwards it to cancel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelHandler extends AbstractBaseModel {
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelHandler.class, "_invoked");
    // Accessed by name through invokedUpdater
    private volatile int _invoked;
    public final Function1 handler;

    public CancelHandler(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        cancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void cancel(Throwable th) {
        // Only the caller that flips the flag from 0 to 1 runs the handler, so later or concurrent
        // calls do nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
