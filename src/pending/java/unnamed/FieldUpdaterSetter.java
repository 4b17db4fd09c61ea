package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Wraps two field updaters acting on an AggregateState: one installs a Set only while the field is
 * null, the other counts down.
 */
public final class FieldUpdaterSetter extends FileDownloader {
    public final AtomicReferenceFieldUpdater referenceUpdater;
    public final AtomicIntegerFieldUpdater countUpdater;

    public FieldUpdaterSetter(AtomicReferenceFieldUpdater referenceUpdater, AtomicIntegerFieldUpdater countUpdater) {
        this.referenceUpdater = referenceUpdater;
        this.countUpdater = countUpdater;
    }

    @Override
    public final void compareAndSetSeen(AggregateState target, Set set) {
        AtomicReferenceFieldUpdater updater;
        // Tries to swap null for set. The loop repeats only while the swap fails yet the field
        // still reads null, so it ends once this call or another thread has stored a non-null
        // value.
        do {
            updater = this.referenceUpdater;
        } while (!updater.compareAndSet(target, null, set) && updater.get(target) == null);
    }

    @Override
    public final int decrementAndGetRemaining(AggregateState target) {
        return countUpdater.decrementAndGet(target);
    }
}
