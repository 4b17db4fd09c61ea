/*
 * Lazy sequence built on a source sequence, a boolean flag and a predicate; each call to iterator
 * returns a new SequenceIterator built on this object.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence implements ItemSequence {
    public final ItemSequence source;
    public final boolean dropFirst;
    public final Function1 predicate;

    public FilteringSequence(ItemSequence sequence, boolean sendWhenMatch, Function1 predicate) {
        this.source = sequence;
        this.dropFirst = sendWhenMatch;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
