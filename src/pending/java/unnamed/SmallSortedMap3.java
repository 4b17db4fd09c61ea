/*
 * Sorted map that keeps its first 16 keys in a sorted list of SortedMapEntry objects and any
 * larger keys in a TreeMap overflow. Every list key is smaller than every overflow key, and the
 * list stays full while overflow holds anything: inserts push the last list entry into overflow,
 * and removals pull the smallest overflow entry back. Lookups binary-search the list, then ask
 * overflow. Mutators call ensureMutable first. Keys are cast to Comparable on every lookup.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap3 extends AbstractMap {
    public final static int DEFAULT_CAPACITY;
    /**
     * Once true, ensureMutable hands every mutator off to Log2.throwUnsupported.
     */
    public boolean isImmutable;
    /**
     * Sorted by key, at most 16 entries; it starts as the shared empty list from emptyMap() and
     * becomes an ArrayList on the first insert.
     */
    public List entryList;
    /**
     * Entries whose keys sort after every list key; EMPTY_MAP until overflowMap() first swaps in a
     * TreeMap.
     */
    public Map overflowEntries;
    /**
     * Created on the first entrySet() call and reused after that.
     */
    public volatile Holder2 entrySetView;
    /**
     * Descending view of the overflow TreeMap, replaced together with overflowEntries.
     */
    public Map descendingOverflow;

    static {
            DEFAULT_CAPACITY = 0;
    }

    /**
     * The fields stay null here; emptyMap() is what gives them their empty collections.
     */
    public SmallSortedMap3() {
    }

    public static SmallSortedMap3 emptyMap() {
        SmallSortedMap3 map = new SmallSortedMap3();
        map.entryList = Collections.EMPTY_LIST;
        map.descendingOverflow = map.overflowEntries = Collections.EMPTY_MAP;
        return map;
    }

    // Binary search; returns -(insertionPoint + 1) when the key is absent
    public final int indexOfKey(Comparable key) {
        int size = this.entryList.size();
        int high = size - 1;
        if (high >= 0) {
            // The last key is compared first, so ascending inserts cost one compare each. With
            // keys 1, 3, 5, key 7 returns -4 at once and key 5 returns 2.
            int lastCompare = key.compareTo(((SortedMapEntry) this.entryList.get(high)).key);
            if (lastCompare > 0) {
                return -(size + 1);
            }

            if (lastCompare == 0) {
                return high;
            }
        }

        int low = 0;

        while(low <= high) {
            int mid = (low + high) / 2;
            int compare = key.compareTo(((SortedMapEntry) this.entryList.get(mid)).key);
            if (compare < 0) {
                high = mid - 1;
            } else {
                if (compare <= 0) {
                    return mid;
                }

                low = mid + 1;
            }
        }

        // With keys 1, 3, 5 and key 4, low moves to 2 and high falls to 1, so -3 is returned,
        // meaning insertion point 2.
        return -(low + 1);
    }

    public final void ensureMutable() {
        if (this.isImmutable) {
            Log2.throwUnsupported();
        }

    }

    public final Map.Entry getArrayEntryAt(int index) {
        return (Map.Entry) this.entryList.get(index);
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        // Empty collections are skipped, so a map from emptyMap() never calls clear on the shared
        // empty list or map.
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }

        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }

    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparableKey = (Comparable)key;
        return this.indexOfKey(comparableKey) >= 0 || this.overflowEntries.containsKey(comparableKey);
    }

    public final Set overflowEntrySet() {
        return this.overflowEntries.isEmpty() ? Collections.EMPTY_SET : this.overflowEntries.entrySet();
    }

    public final SortedMap overflowMap() {
        this.ensureMutable();
        // The first overflow write swaps the shared EMPTY_MAP for a TreeMap and updates the
        // descending view with it. A non-empty overflow is already that TreeMap.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }

        return (SortedMap)this.overflowEntries;
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new Holder2(3, this);
        }

        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SmallSortedMap3)) {
            return super.equals(other);
        } else {
            SmallSortedMap3 otherMap = (SmallSortedMap3)other;
            int size = this.size();
            if (size != otherMap.size()) {
                return false;
            } else {
                // With equal sizes and equal list lengths, list entries are compared pairwise in
                // order, then the overflow maps only if any entries sit there. Otherwise the entry
                // sets are compared.
                int arraySize = this.entryList.size();
                if (arraySize != otherMap.entryList.size()) {
                    Set entries = this.entrySet();
                    Set otherEntries = otherMap.entrySet();
                    return ((AbstractSet)entries).equals(otherEntries);
                } else {
                    for(int i = 0; i < arraySize; ++i) {
                        if (!this.getArrayEntryAt(i).equals(otherMap.getArrayEntryAt(i))) {
                            return false;
                        }
                    }

                    if (arraySize != size) {
                        return this.overflowEntries.equals(otherMap.overflowEntries);
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    public final Object putSorted(Comparable key, Object value) {
        this.ensureMutable();
        int index = this.indexOfKey(key);
        // A key already in the list gets its value replaced and the old one returned. A key held
        // in overflow gets insertion point 16, since the list is then full, and TreeMap.put
        // updates it there.
        if (index >= 0) {
            return ((SortedMapEntry) this.entryList.get(index)).setValue(value);
        } else {
            this.ensureMutable();
            // The list becomes an ArrayList of capacity 16 on the first insert into a map that
            // still has the empty list.
            if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
                this.entryList = new ArrayList(16);
            }

            int insertionPoint = -(index + 1);
            // Example with a full list of keys 1 to 16: key 20 has insertion point 16 and goes to
            // overflow. Key 0 has point 0, so key 16 moves to overflow and 0 goes in front, which
            // keeps 16 list entries.
            if (insertionPoint >= 16) {
                return this.overflowMap().put(key, value);
            } else {
                if (this.entryList.size() == 16) {
                    SortedMapEntry lastEntry = (SortedMapEntry) this.entryList.remove(16 - 1);
                    this.overflowMap().put(lastEntry.key, lastEntry.value);
                }

                this.entryList.add(insertionPoint, new SortedMapEntry(this, key, value));
                return null;
            }
        }
    }

    @Override
    public final Object get(Object key) {
        Comparable comparableKey = (Comparable)key;
        int index = this.indexOfKey(comparableKey);
        // The list is checked first, then overflow; a key in neither gives null.
        return index >= 0 ? ((SortedMapEntry) this.entryList.get(index)).value : this.overflowEntries.get(comparableKey);
    }

    public final Object removeArrayEntry(int index) {
        this.ensureMutable();
        Object removedValue = ((SortedMapEntry) this.entryList.remove(index)).value;
        // To keep the list full, the smallest overflow entry, the TreeMap's first, is appended at
        // the list end. Ordering holds because it is larger than every list key.
        if (!this.overflowEntries.isEmpty()) {
            Iterator iterator = this.overflowMap().entrySet().iterator();
            Map.Entry firstOverflow = (Map.Entry) iterator.next();
            this.entryList.add(new SortedMapEntry(this,(Comparable)firstOverflow.getKey(), firstOverflow.getValue()));
            iterator.remove();
        }

        return removedValue;
    }

    @Override
    public final int hashCode() {
        int arraySize = this.entryList.size();
        int hash = 0;

        for(int i = 0; i < arraySize; ++i) {
            hash += ((SortedMapEntry) this.entryList.get(i)).hashCode();
        }

        // The hash is the sum of the list entry hashes, plus the overflow map's hash when overflow
        // has entries.
        return this.overflowEntries.size() > 0 ? hash + this.overflowEntries.hashCode() : hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        // The key is cast to Comparable, so a non-Comparable key throws ClassCastException.
        return this.putSorted((Comparable)key, value);
    }

    @Override
    public final Object remove(Object key) {
        this.ensureMutable();
        Comparable comparableKey = (Comparable)key;
        int index = this.indexOfKey(comparableKey);
        if (index >= 0) {
            return this.removeArrayEntry(index);
        } else {
            // A key not in the list is removed from overflow, or null is returned when overflow is
            // empty.
            return this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(comparableKey);
        }
    }

    @Override
    public final int size() {
        return this.entryList.size() + this.overflowEntries.size();
    }
}
