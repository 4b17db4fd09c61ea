/*
 * A sequential-access list view over a backing list. size, isEmpty and removeRange pass straight
 * to that list. Iteration wraps the backing list iterator in a ListIteratorWrapper of kind 1, with
 * this view passed in. The table is stored but not read by any method here.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgub;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class SequentialListWrapper extends AbstractSequentialList implements Serializable {
    public final List list;
    public final zzgub underlyingTable;

    public SequentialListWrapper(List list, zzgub underlyingTable) {
        // A null list fails here with NullPointerException.
        list.getClass();
        this.list = list;
        this.underlyingTable = underlyingTable;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        return new ListIteratorWrapper(this, this.list.listIterator(i), 1);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the subList removes the range from the backing list in a single call.
        this.list.subList(fromIndex, toIndex).clear();
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.list.size();
    }
}
