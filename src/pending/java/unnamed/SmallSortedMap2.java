/*
 * Sorted map that keeps up to capacity entries in a sorted array list searched by binary search,
 * and spills larger keys into a TreeMap overflow. Every overflow key is greater than every array
 * key. Inserting into a full array pushes its last entry into the overflow, and removing from the
 * array pulls the smallest overflow entry back onto its end. Lookups try the array first, then the
 * overflow. Each mutator first calls ensureMutable, which calls ImmutableErrors.unsupported() once
 * immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap2 extends AbstractMap {
    public static final int MARKER;
    /**
     * Maximum number of entries held in the array list before larger keys go to the overflow.
     */
    public final int capacity;
    public boolean immutable;
    public volatile Holder2 entrySetView;
    public List entries;
    public Map overflow;

    static {
        MARKER = 0;
    }

    public SmallSortedMap2(int i10) {
        this.capacity = i10;
        // Shared empty collections are used until the first insert, so an unused map allocates no
        // list and no TreeMap.
        this.entries = Collections.EMPTY_LIST;
        this.overflow = Collections.EMPTY_MAP;
    }

    /**
     * Returns the key's index in the array, or -(insertion point + 1) when the key is absent. The
     * last entry is checked first, so ascending inserts cost one comparison. Example with keys
     * [2,5,9]: 12 gives -4, 9 gives 2, and 6 gives -3 through the binary search.
     */
    public final int binarySearch(Comparable comparable) {
        int size = this.entries.size();
        int i10 = size - 1;
        if (i10 >= 0) {
            int compareTo = comparable.compareTo(((ComparableMapEntry2) this.entries.get(i10)).key);
            if (compareTo > 0) {
                return -(size + 1);
            }
            if (compareTo == 0) {
                return i10;
            }
        }
        int i11 = 0;
        while (i11 <= i10) {
            int i12 = (i11 + i10) / 2;
            int compareTo2 = comparable.compareTo(((ComparableMapEntry2) this.entries.get(i12)).key);
            if (compareTo2 < 0) {
                i10 = i12 - 1;
            } else if (compareTo2 <= 0) {
                return i12;
            } else {
                i11 = i12 + 1;
            }
        }
        return -(i11 + 1);
    }

    public final void ensureMutable() {
        if (!this.immutable) {
            return;
        }
        ImmutableErrors.unsupported();
    }

    public final Iterable overflowEntries() {
        // The empty case returns a shared empty iterable instead of the overflow map's entry set.
        return this.overflow.isEmpty() ? Delay.emptyIterable : this.overflow.entrySet();
    }

    public final SortedMap overflowMap() {
        ensureMutable();
        // Replaces the shared empty map with a TreeMap on first use. A non-empty overflow is
        // always a TreeMap already.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.overflow = new TreeMap();
        }
        return (SortedMap) this.overflow;
    }

    public final Object putEntry(Comparable comparable, Object obj) {
        ensureMutable();
        int binarySearch = binarySearch(comparable);
        if (binarySearch >= 0) {
            // An existing key keeps its position and only its value changes. The old value is
            // returned.
            return ((ComparableMapEntry2) this.entries.get(binarySearch)).setValue(obj);
        }
        ensureMutable();
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(this.capacity);
        }
        // Recovers the insertion point from the negative search result. It can reach capacity only
        // when the array is full and the key is larger than all array keys, so such a key goes
        // straight to the overflow. Example: capacity 3, keys [2,5,9], put 12: the search gives
        // -4, the point is 3, and 12 goes to the overflow.
        int i10 = -(binarySearch + 1);
        if (i10 >= this.capacity) {
            return overflowMap().put(comparable, obj);
        }
        int i11 = this.capacity;
        // When the array is full, its largest entry moves to the overflow before the insert. This
        // keeps the array at capacity and every overflow key above the array's keys. Example:
        // capacity 3, keys [2,5,9], put 6: 9 moves out and the array becomes [2,5,6].
        if (this.entries.size() == i11) {
            ComparableMapEntry2 comparableMapEntry2 = (ComparableMapEntry2) this.entries.remove(i11 - 1);
            overflowMap().put(comparableMapEntry2.key, comparableMapEntry2.value);
        }
        this.entries.add(i10, new ComparableMapEntry2(this, comparable, obj));
        return null;
    }

    public final Object removeAt(int i10) {
        ensureMutable();
        Object obj = ((ComparableMapEntry2) this.entries.remove(i10)).value;
        // Refills the freed slot with the smallest overflow entry. Appending it keeps the array
        // sorted, because every overflow key is greater than the array's keys.
        if (!this.overflow.isEmpty()) {
            Iterator it = overflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            List list = this.entries;
            ComparableMapEntry2 comparableMapEntry2 = new ComparableMapEntry2(this, (Comparable) entry.getKey(), entry.getValue());
            list.add(comparableMapEntry2);
            it.remove();
        }
        return obj;
    }

    @Override
    public final void clear() {
        ensureMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (this.overflow.isEmpty()) {
            return;
        }
        this.overflow.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        // Checks the array by binary search first, then the overflow. A key that is not Comparable
        // throws ClassCastException.
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public final Set entrySet() {
        // Built on the first call and reused afterwards.
        if (this.entrySetView == null) {
            this.entrySetView = new Holder2(2, this);
        }
        return this.entrySetView;
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch(comparable);
        return binarySearch >= 0 ? ((ComparableMapEntry2) this.entries.get(binarySearch)).value : this.overflow.get(comparable);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // Keys must be OrderedItem instances; any other key type throws ClassCastException here.
        return putEntry((OrderedItem) obj, obj2);
    }

    @Override
    public final Object remove(Object obj) {
        ensureMutable();
        Comparable comparable = (Comparable) obj;
        int binarySearch = binarySearch(comparable);
        // An array hit goes through removeAt, so the slot is refilled from the overflow. An
        // overflow hit is removed directly and needs no reordering.
        if (binarySearch >= 0) {
            return removeAt(binarySearch);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        return this.overflow.size() + this.entries.size();
    }
}
