/*
 * Doubly linked list node that shares a lock with its list. The constructor builds an
 * ActionRunnable2 holding weak references to the runnable and to the node, and unlink returns it
 * after removal.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedListNode {

    // ===== Node references =====
    public LockedListNode next;
    public LockedListNode prev;

    // ===== Core fields =====
    public final Lock lock;
    public final Runnable runnable;

    // Holds weak references to the runnable and this node
    public final ActionRunnable2 reference;

    public LockedListNode(
            ReentrantLock lock,
            Runnable runnableItem
    ) {

        this.runnable = runnableItem;
        this.lock = lock;

        this.reference =
                new ActionRunnable2(7,
                        new WeakReference(runnableItem),
                        new WeakReference(this));
    }


    public final ActionRunnable2 unlink() {

        // Under the lock, the neighbours are joined and the node's own links are cleared.
        // Unlinking B from A<->B<->C leaves A<->C, and an end node simply skips its missing side.
        lock.lock();

        try {

            if (next != null) {
                next.prev = prev;
            }

            if (prev != null) {
                prev.next = next;
            }

            next = null;
            prev = null;

        } finally {
            lock.unlock();
        }

        return reference;
    }
}
