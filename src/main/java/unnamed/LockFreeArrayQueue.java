/*
 * A bounded ring buffer that threads share without locks. All bookkeeping lives in the long
 * _state: bits 0–29 hold head, bits 30–59 hold tail, bit 60 marks the queue frozen and bit 61
 * closed, and every change goes through a compare-and-set. offer reserves a slot by advancing tail
 * and then writes it, while removeFirst reads the head slot and then advances head. Once frozen,
 * the queue refuses both operations, and allocateNext hands out a successor of double capacity,
 * linked through _next, that holds the remaining slots.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LockFreeArrayQueue {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER;
    public static final AtomicLongFieldUpdater STATE_UPDATER;
    /**
     * Sentinel returned by removeFirst while this queue is frozen, distinct from null and from any
     * element.
     */
    public static final SegmentNode REMOVED_FROZEN;
    /**
     * Successor queue, null until allocateNext publishes one by compare-and-set from null.
     */
    private volatile Object _next;
    public final int capacity;
    private volatile long _state;
    public final AtomicReferenceArray array;
    /**
     * When set, removeFirst returns null on a slot that a producer has reserved but not yet
     * filled, and offer skips its wait on a slot not yet cleared.
     */
    public final boolean isShared;
    public final int mask;

    static {
        NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeArrayQueue.class, Object.class, "_next");
        STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeArrayQueue.class, "_state");
        REMOVED_FROZEN = new SegmentNode("REMOVE_FROZEN", 3);
    }

    public LockFreeArrayQueue(int capacity, boolean shared) {
        this.capacity = capacity;
        this.isShared = shared;
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray(capacity);
        // The mask must fit the 30-bit index fields, and capacity & mask must be 0, which means a
        // power of two: capacity 8 gives 8 & 7 = 0, while capacity 6 gives 6 & 5 = 4 and fails.
        if ((this.mask <= 1073741823 ? 1 : 0) == 0) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if ((capacity & this.mask) != 0) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public final int offer(Object element) {
        while (true) {
            AtomicLongFieldUpdater updater = STATE_UPDATER;
            long state = updater.get(this);
            // 0x3000000000000000 covers the frozen and closed bits; closed returns 2, frozen alone
            // returns 1.
            if (((0x3000000000000000L & state) != 0 ? 1 : 0) != 0) {
                return (0x2000000000000000L & state) != 0 ? 2 : 1;
            }
            int head = (int) (state & 0x3FFFFFFFL);
            int tail = (int) ((state & 0xFFFFFFFC0000000L) >> 30);
            int i = this.mask;
            // Full once tail is two slots short of head, so at most capacity − 2 elements fit:
            // capacity 8, head 0 and tail 6 give (6 + 2) & 7 = 0.
            if (((tail + 2) & i) == (head & i)) {
                return 1;
            }
            boolean shared = this.isShared;
            LockFreeArrayQueue next = this;
            AtomicReferenceArray arr = next.array;
            // The tail slot still holds an element whose removal has not cleared it yet. Queues of
            // at least 1024 slots that are at most half full retry until it clears; others report
            // full.
            if (!shared && arr.get(tail & i) != null) {
                next = this;
                int i2 = next.capacity;
                if (i2 >= 1024 && ((tail - head) & 0x3FFFFFFF) <= (i2 >> 1)) {
                    continue;
                } else {
                    return 1;
                }
            }
            int newTail = (tail + 1) & 0x3FFFFFFF;
            // The compare-and-set keeps head and the flag bits and swaps in the new tail. The
            // element is stored only after it succeeds, so a reader can briefly find the reserved
            // slot empty.
            if (updater.compareAndSet(next, state, (((long) newTail) << 30) | (0xF00000003FFFFFFFL & state))) {
                arr.set(tail & i, element);
                // If a freeze happened meanwhile, successors may hold a SlotPlaceholder placeholder
                // for this tail index. The placeholder is replaced with the element in each
                // successor.
                while (next != null && (STATE_UPDATER.get(next) & 0x1000000000000000L) != 0) {
                    next = next.allocateNext();
                    AtomicReferenceArray nextArr = next.array;
                    boolean advanced = false;
                    int nextMask = next.mask;
                    int slotIndex = tail & nextMask;
                    Object existing = nextArr.get(slotIndex);
                    if (existing instanceof SlotPlaceholder && ((SlotPlaceholder) existing).value == tail) {
                        nextArr.set(slotIndex, element);
                        advanced = true;
                    }
                    if (!advanced) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    public final boolean close() {
        while (true) {
            AtomicLongFieldUpdater updater = STATE_UPDATER;
            long state = updater.get(this);
            // Closing fails only when the queue is frozen; an already closed queue counts as
            // success.
            if ((0x2000000000000000L & state) != 0) {
                return true;
            }
            if ((0x1000000000000000L & state) != 0) {
                return false;
            }
            if (updater.compareAndSet(this, state, 0x2000000000000000L | state)) {
                return true;
            }
        }
    }

    /**
     * Sets the frozen bit, then copies slots from head up to tail into a queue of double capacity.
     * Empty slots become SlotPlaceholder(index) placeholders. The copy inherits the state with frozen
     * cleared. Only one copy wins the CAS, and losers return the winner.
     */
    public final LockFreeArrayQueue allocateNext() {
        while (true) {
            AtomicLongFieldUpdater updater = STATE_UPDATER;
            long state = updater.get(this);
            // The frozen bit is set first, so no offer or removeFirst can change this queue while
            // it is copied.
            if ((state & 0x1000000000000000L) == 0) {
                long frozenState = state | 0x1000000000000000L;
                if (!updater.compareAndSet(this, state, frozenState)) {
                    continue;
                }
                state = frozenState;
            }
            while (true) {
                LockFreeArrayQueue existingNext = (LockFreeArrayQueue) NEXT_UPDATER.get(this);
                if (existingNext != null) {
                    return existingNext;
                }
                LockFreeArrayQueue newNext = new LockFreeArrayQueue(this.capacity * 2, this.isShared);
                int head = (int) (state & 0x3FFFFFFFL);
                int headLimit = (int) ((state & 0xFFFFFFFC0000000L) >> 30);
                int i = head;
                while (true) {
                    int curIdx = this.mask;
                    if ((i & curIdx) == (curIdx & headLimit)) {
                        break;
                    }
                    Object value = this.array.get(curIdx & i);
                    if (value == null) {
                        value = new SlotPlaceholder(i);
                    }
                    int newIdx = i & newNext.mask;
                    newNext.array.set(newIdx, value);
                    i++;
                }
                // Set before publishing, so any thread that reaches newNext sees its state with
                // the frozen bit cleared.
                updater.set(newNext, state & 0xEFFFFFFFFFFFFFFFL);
                boolean stop = false;
                // If another thread published first, the outer loop returns that thread's
                // successor and this copy is dropped.
                do {
                    if (NEXT_UPDATER.compareAndSet(this, null, newNext)) {
                        stop = true;
                        break;
                    }
                } while (NEXT_UPDATER.get(this) == null);
                if (stop) {
                    return newNext;
                }
            }
        }
    }

    public final Object removeFirst() {
        while (true) {
            AtomicLongFieldUpdater updater = STATE_UPDATER;
            long state = updater.get(this);
            if ((state & 0x1000000000000000L) != 0) {
                return REMOVED_FROZEN;
            }
            int head = (int) (state & 0x3FFFFFFFL);
            int mask = this.mask;
            int slotIndex = mask & head;
            // Empty when the tail index equals the head index modulo mask.
            if (((mask & ((int) ((state & 0xFFFFFFFC0000000L) >> 30))) == slotIndex ? 1 : 0) != 0) {
                return null;
            }
            Object slot = this.array.get(slotIndex);
            // A null slot was reserved by a producer that has not stored yet. With isShared set
            // this returns null; otherwise the loop spins until the store lands.
            if (slot == null) {
                if (this.isShared) {
                    return null;
                }
            } else if (!(slot instanceof SlotPlaceholder)) {
                long newHead = (head + 1) & 0x3FFFFFFF;
                // Head advances by compare-and-set before the slot is cleared, and tail and the
                // flags stay intact.
                if (updater.compareAndSet(this, state, (state & 0xFFFFFFFFC0000000L) | newHead)) {
                    this.array.set(slotIndex, null);
                    return slot;
                }
                // If the compare-and-set fails and isShared is set, the element already read is
                // still returned. The head advance moves to the first successor that is not
                // frozen, where the matching slot is cleared.
                if (this.isShared) {
                    LockFreeArrayQueue next = this;
                    while (next != null) {
                        AtomicLongFieldUpdater nextUpdater = STATE_UPDATER;
                        long nextState = nextUpdater.get(next);
                        int nextHead = (int) (nextState & 0x3FFFFFFFL);
                        if ((nextState & 0x1000000000000000L) != 0) {
                            next = next.allocateNext();
                        } else if (nextUpdater.compareAndSet(next, nextState, (nextState & 0xFFFFFFFFC0000000L) | newHead)) {
                            AtomicReferenceArray placeholderArr = next.array;
                            int nextSlot = next.mask & nextHead;
                            placeholderArr.set(nextSlot, null);
                            next = null;
                        }
                        if (next == null) {
                            return slot;
                        }
                    }
                    continue;
                }
            } else {
                return null;
            }
        }
    }
}
