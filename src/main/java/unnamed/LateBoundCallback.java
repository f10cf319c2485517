/*
 * Forwards each delivered result to a ContractCallback held in an AtomicReference, so the real
 * callback can be set after this object is created.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LateBoundCallback extends ContractCallback {

    public final AtomicReference delegateRef;

    public LateBoundCallback(AtomicReference atomicReference) {
        delegateRef = atomicReference;
    }

    @Override public final void deliver(Object result) {
        ContractCallback callback = (ContractCallback) delegateRef.get();
        // Delivering before the reference is filled fails fast.
        if (callback == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        callback.deliver(result);
    }
}
