/*
 * Iterates a source by index, fetching each element with source.i. It stops at a count read from
 * source.l once in the constructor. remove is not supported.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpi;
import com.google.android.gms.internal.consent_sdk.zzpm;

public final class IndexedIterator implements zzpi {
    public final zzpm source;
    public int index;
    public final int size;

    public IndexedIterator(zzpm source) {
        this.source = source;
        this.index = 0;
        // The count is read only here, so if the source's count changes later, iteration still
        // stops at this original value.
        this.size = source.l();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int current = this.index;
        // The index advances only when an element is returned. Past the end,
        // Errors.throwNoSuchElement is called and the index stays where it is.
        if (current < this.size) {
            this.index = current + 1;
            return this.source.i(current);
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
