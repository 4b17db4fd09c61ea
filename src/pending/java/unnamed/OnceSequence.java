/*
 * Wraps a sequence so that it can be iterated only once. iterator atomically takes the wrapped
 * sequence and leaves null in its place. A second call, even from another thread, gets null and
 * goes to throwIllegalState with the consumed-only-once message.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
    public final AtomicReference sequenceRef;

    /**
     * Creates a new one-shot sequence.
     */
    public OnceSequence(ItemSequence sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        ItemSequence sequence = (ItemSequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        } else {
            MultiFunctionAdapter.throwIllegalState("This sequence can be consumed only once.");
            return null;
        }
    }
}
