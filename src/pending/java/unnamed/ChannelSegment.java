/*
 * Holds one segment of a rendezvous channel's segment list. Each of its SEGMENT_SIZE cells uses
 * two entries of one AtomicReferenceArray: the element at 2i and the cell state at 2i+1. resumeAt
 * interrupts a cell: a waiting state is swapped by compare-and-set for an interrupted marker and
 * the element is cleared. For a receiver cell, the owner is then told the global cell index before
 * cleanup runs. Cells already interrupted or finished are left as they are.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ChannelNode {
    public final RendezvousChannel owner;

    public final AtomicReferenceArray slots;

    public ChannelSegment(long id, ChannelSegment channelSegment, RendezvousChannel rendezvousChannel, int pointers) {
        super(id, channelSegment, pointers);
        this.owner = rendezvousChannel;
        // Two array entries per cell: one for the element and one for the state.
        this.slots = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void resumeAt(int index, ContextElement context) {
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        // An index at or above SEGMENT_SIZE marks the sender side of a cell; with a size of 32,
        // index 35 means sender cell 3.
        boolean isSender = index >= segmentSize;
        if (isSender) {
            index -= segmentSize;
        }
        this.slots.get(index * 2);
        while (true) {
            Object state = getState(index);
            RendezvousChannel owner = this.owner;
            // A waiting state is swapped for the matching interrupted marker; if another thread
            // changed the state first, the loop reads it again and retries.
            if (!(state instanceof CancellableFuture) && !(state instanceof QueueProcessor)) {
                if (state != ChannelConstants.INTERRUPTED_SEND && state != ChannelConstants.INTERRUPTED_RECEIVE) {
                    // Another party is resuming this slot; wait until it settles.
                    if (state == ChannelConstants.RESUMING_BY_RECEIVER || state == ChannelConstants.RESUMING_BY_EXPANSION) {
                        continue;
                    }
                    // A finished, buffered or closed cell needs no change; any other state is
                    // logged and the method returns.
                    if (state != ChannelConstants.DONE && state != ChannelConstants.BUFFERED && state != ChannelConstants.CLOSED) {
                        DownloadLogger.logUnexpected(state, "unexpected state: ");
                        return;
                    }
                } else {
                    // The cell was already interrupted, so only its element is cleared.
                    setElement(index, null);
                    if (isSender) {
                        owner.getClass();
                        return;
                    }
                }
            } else {
                if (!casSlot(index, state, isSender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RECEIVE)) {
                    continue;
                }
                setElement(index, null);
                // Passing !isSender means only receiver cells notify the owner.
                finishSlot(index, !isSender);
                if (isSender) {
                    owner.getClass();
                }
            }
            return;
        }
    }

    /**
     * The compare-and-set is retried while the slot still holds the expected value. It returns
     * false as soon as another thread stores something else.
     */
    public final boolean casSlot(int i, Object obj, Object obj2) {
        int slot = i * 2 + 1;
        AtomicReferenceArray slots;
        do {
            slots = this.slots;
            if (slots.compareAndSet(slot, obj, obj2)) {
                return true;
            }
        } while (slots.get(slot) == obj);
        return false;
    }

    public final Object getState(int index) {
        return this.slots.get(index * 2 + 1);
    }

    public final void finishSlot(int i, boolean z) {
        if (z) {
            RendezvousChannel owner = this.owner;
            owner.getClass();
            long segmentSize = ChannelConstants.SEGMENT_SIZE;
            // The global cell index is segment id × SEGMENT_SIZE + i; for example, id 2, size 32
            // and i 5 give 69.
            owner.notifyIndex(this.id * segmentSize + i);
        }
        cleanup();
    }

    public final void setElement(int index, Object e) {
        this.slots.set(index * 2, e);
    }

    public final void setState(int index, Object state) {
        this.slots.set(index * 2 + 1, state);
    }
}
