/*
 * Kotlin Sequence that pairs a source sequence with a non-negative count and is iterated through
 * SkippingIterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class TakeSequence implements Sequence {
    public final Sequence source;
    public final int count;

    public TakeSequence(Sequence sequence, int count) {
        sequence.getClass();
        this.source = sequence;
        this.count = count;
        if (count < 0) {
            String str = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(str.toString());
        }
    }

    public final Sequence drop(int i) {
        // Chained calls fold their counts into a single wrapper over the source; for example,
        // count 3 followed by drop(2) gives count 5. If the sum overflows to a negative value, the
        // new wrapper nests this one instead.
        int total = this.count + i;
        return total < 0 ? new TakeSequence(this, i) : new TakeSequence(this.source, total);
    }

    @Override
    public final Iterator iterator() {
        return new SkippingIterator(this);
    }
}
