/*
 * Wraps an iterator in one of two modes, chosen by which constructor is used. The TakeSequence
 * constructor sets mode 0 and copies the sequence's count as the number of leading elements to
 * drop. The Iterator constructor sets mode 1 with count starting at zero and pairs each element
 * with its index. Both modes reject remove.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;

public final class SkippingIterator implements Iterator, KMappedMarker {
    // Mode 0 skips the first elements of a sequence; mode 1 pairs each element with its index
    public final int mode;
    public final Iterator iterator;

    /**
     * In mode 0 this is the number of elements still to skip; in mode 1 it is the index the next
     * element will get.
     */
    public int count;

    public SkippingIterator(Iterator iterator) {
        this.mode = 1;
        this.iterator = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping happens lazily on the first hasNext or next call. For example, count 2
                // over a, b, c, d discards a and b, so next returns c. A source shorter than count
                // leaves hasNext false.
                while (this.count > 0 && ((Iterator) this.iterator).hasNext()) {
                    ((Iterator) this.iterator).next();
                    this.count--;
                }
                return ((Iterator) this.iterator).hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.count > 0 && ((Iterator) this.iterator).hasNext()) {
                    ((Iterator) this.iterator).next();
                    this.count--;
                }
                return ((Iterator) this.iterator).next();
            default:
                // The index is taken before the increment. Once it wraps past Integer.MAX_VALUE it
                // turns negative, and throwIndexOverflow throws instead of yielding a negative
                // index.
                int i = this.count;
                this.count = i + 1;
                if (i >= 0) {
                    return new IndexedValue(i, this.iterator.next());
                }
                CollectionsKt.throwIndexOverflow();
                throw null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public SkippingIterator(TakeSequence takeSequence) {
        this.mode = 0;
        this.iterator = takeSequence.source.iterator();
        this.count = takeSequence.count;
    }
}
