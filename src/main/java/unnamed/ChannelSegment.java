/*
 * Holds one block of channel cells in an AtomicReferenceArray, keeping an element and a state
 * object for each cell. The element, state, set and compare-and-set helpers all address the same
 * interleaved slots, and onCancellation uses them to settle a cell whose waiting sender or
 * receiver was cancelled. Depending on the state found, a cancelled cell is marked resumed,
 * cleared and cleaned out of the owner channel. On the send side the undelivered element is then
 * handed to the channel's onUndeliveredElement handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ChannelSegmentBase {

    /**
     * Two slots per cell: index 2i holds the element and 2i+1 holds the state, so SEGMENT_SIZE
     * cells need twice that many slots.
     */
    public final AtomicReferenceArray slots;
    public final ChannelBuffer ownerChannel;

    public ChannelSegment(long id, ChannelSegment prev, ChannelBuffer channel, int pointers) {
        super(id, prev, pointers);
        ownerChannel = channel;
        slots = new AtomicReferenceArray(
            ChannelConstants.SEGMENT_SIZE * 2
        );
    }

    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext coroutineContext) {
        // An index at or above SEGMENT_SIZE marks the send side; with a size of N, index N+3
        // refers to cell 3 of a cancelled sender.
        boolean isSend = index >= ChannelConstants.SEGMENT_SIZE;

        int realIndex = isSend ? (index - ChannelConstants.SEGMENT_SIZE) : index;
        // The element is read before the state loop, so it is still available for the
        // undelivered-element handler after its slot is cleared.
        Object element = slots.get(realIndex * 2);

        while (true) {
            Object state = getState(realIndex);

            // For a closed or interrupt marker the state must first be swapped to the matching
            // resumed marker; if another thread changed it first, the loop re-reads the state and
            // decides again.
            if (state instanceof ClosedMarker || state instanceof InterruptMarker) {
                Object newState = isSend 
                    ? ChannelConstants.RESUMED_SND 
                    : ChannelConstants.RESUMED_RCV;

                if (!compareAndSetState(realIndex, state, newState)) {
                    continue;
                }

                setElementLazy(realIndex, null);
                // Cleaning with isReceive set to !isSend means only a cancelled receiver moves the
                // channel head.
                cleanSlot(realIndex, !isSend);

                if (isSend) {
                    ChannelBuffer channel = ownerChannel;
                    Function1 onUndeliveredFn = channel.onUndeliveredElement;

                    if (onUndeliveredFn != null) {
                        // When the channel has an undelivered-element handler, the result built
                        // from it and the element is passed to AssetUtils.completeWith with the
                        // coroutine context if it is not null.
                        ResultValue unregistered = GsonProvider.createResultValue(onUndeliveredFn, element, null);
                        if (unregistered != null) {
                            AssetUtils.completeWith(coroutineContext, unregistered);
                        }
                    }
                }
                return;
            }

            // An already resumed cell only loses its element; it is not cleaned from the channel a
            // second time.
            if (state == ChannelConstants.RESUMED_RCV || 
                state == ChannelConstants.RESUMED_SND) {
                setElementLazy(realIndex, null);

                if (isSend) {
                    ChannelBuffer channel = ownerChannel;
                    Function1 onUndeliveredFn = channel.onUndeliveredElement;

                    if (onUndeliveredFn != null) {
                        ResultValue unregistered = GsonProvider.createResultValue(onUndeliveredFn, element, null);
                        if (unregistered != null) {
                            AssetUtils.completeWith(coroutineContext, unregistered);
                        }
                    }
                }
                return;
            }

            // Buffered states are waited out by spinning until another thread moves the cell on.
            if (state == ChannelConstants.IN_BUFFER_RCV || 
                state == ChannelConstants.IN_BUFFER_SND) {
                continue;
            }

            // Closed and done cells need nothing further from the cancelled side.
            if (state == ChannelConstants.CLOSED) {
                return;
            }

            if (state == ChannelConstants.DONE_RCV || 
                state == ChannelConstants.DONE_SND) {
                return;
            }

            // Any state not listed above throws, so a new state must be handled here explicitly.
            throw new IllegalStateException(("unexpected state: " + state).toString());
        }
    }

    /**
     * Works on the state slot 2i+1 and retries only while a failed compare-and-set still finds the
     * expected value; once it sees any other value it returns false.
     */
    public final boolean compareAndSetState(int index, Object expected, Object update) {
        AtomicReferenceArray arr = slots;
        int pos = (index * 2) + 1;

        while (true) {
            if (arr.compareAndSet(pos, expected, update)) {
                return true;
            } else if (arr.get(pos) != expected) {
                return false;
            }
        }
    }

    public final Object getState(int index) {
        return slots.get((index * 2) + 1);
    }

    public final void cleanSlot(int index, boolean isReceive) {
        if (isReceive) {
            ChannelBuffer channel = ownerChannel;
            // The head moves to the global cell number id * SEGMENT_SIZE + index; with a size of
            // N, cell 5 of segment 2 gives 2N + 5.
            channel.moveHead(
                (id * ChannelConstants.SEGMENT_SIZE) + index
            );
        }
        // Both sides call removeSegment after cleaning a cell.
        removeSegment();
    }

    public final void setElementLazy(int index, Object element) {
        // lazySet is an ordered store that can become visible to other threads later than a plain
        // set; the state write below uses a full set.
        slots.lazySet(index * 2, element);
    }

    public final void setStateValue(int index, SegmentNode value) {
        slots.set((index * 2) + 1, value);
    }
}
