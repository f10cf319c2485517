/*
 * Provides a non-reentrant try-lock whose state is null when free and AppLog.LOCKED when held,
 * changed through an atomic field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LockableNode extends AbstractLockable {

    private volatile Object _state;

    public static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockableNode.class, Object.class, "_state");

    @Override
    public final boolean tryLock(Operation op) {
        // The plain read fails fast when the lock is held; the compare-and-set is still needed
        // because another thread can lock between the read and the swap.
        if (stateUpdater.get(this) != null) {
            return false;
        }

        return stateUpdater.compareAndSet(this, null, AppLog.LOCKED);
    }

    @Override
    public final CoroutineContinuation2[] unlock(Operation op) {
        // Unlocking clears the state unconditionally and returns the shared empty resume array.
        stateUpdater.set(this, null);
        return ActivityUtils.EMPTY_RESUMES;
    }
}
