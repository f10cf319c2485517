/*
 * Abstract atomic updates: compare-and-set on a holder's primary value, state and waiter queue
 * head, plus plain writes of a waiter's next link and thread.
 */
package unnamed;

public abstract class NodeUpdater {
    public abstract boolean compareAndSetPrimary(AtomicHelperHolder holder, Value expect, Value update);

    public abstract boolean compareAndSetState(AtomicHelperHolder holder, Object expect, Object update);

    public abstract boolean compareAndSetQueueHead(AtomicHelperHolder holder, Waiter expect, Waiter update);

    public abstract void setNextLink(Waiter waiter, Waiter next);

    public abstract void setOwnerThread(Waiter waiter, Thread thread);
}
