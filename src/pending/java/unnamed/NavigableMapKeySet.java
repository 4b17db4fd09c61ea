/*
 * A NavigableSet view over a NavigableMap's keys. ceiling, floor, higher and lower return the
 * map's matching keys, and each range or descending view wraps the map's matching sub-map in a new
 * NavigableMapKeySet sharing owner2. Every view therefore stays backed by the same underlying map.
 * pollFirst and pollLast remove through an iterator, which takes the entry out of the map as well.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends KeySortedSet implements NavigableSet {
    public final ListOwner owner2;

    public NavigableMapKeySet(ListOwner listOwner, NavigableMap navigableMap) {
        super(listOwner, navigableMap);
        this.owner2 = listOwner;
    }

    @Override
    public final SortedMap getSortedMap() {
        // The superclass stores backingMap as a SortedMap; the constructor only accepts a
        // NavigableMap, so this cast and the ones below hold.
        return (NavigableMap) ((SortedMap) this.backingMap);
    }

    @Override
    public final Object ceiling(Object key) {
        // Returns null when no key is greater than or equal to the argument, as
        // NavigableMap.ceilingKey does.
        return ((NavigableMap) ((SortedMap) this.backingMap)).ceilingKey(key);
    }

    @Override
    public final Iterator descendingIterator() {
        // Iterates the descending view, so removals through it reach the original map.
        return ((MapKeySetView) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        NavigableMap descendingMap = ((NavigableMap) ((SortedMap) this.backingMap)).descendingMap();
        return new NavigableMapKeySet(this.owner2, descendingMap);
    }

    @Override
    public final Object floor(Object key) {
        return ((NavigableMap) ((SortedMap) this.backingMap)).floorKey(key);
    }

    @Override
    public final NavigableSet headSet(Object toElement, boolean z) {
        // The flag z sets whether toElement itself is included.
        NavigableMap headMap = ((NavigableMap) ((SortedMap) this.backingMap)).headMap(toElement, z);
        return new NavigableMapKeySet(this.owner2, headMap);
    }

    @Override
    public final Object higher(Object key) {
        return ((NavigableMap) ((SortedMap) this.backingMap)).higherKey(key);
    }

    @Override
    public final Object lower(Object key) {
        return ((NavigableMap) ((SortedMap) this.backingMap)).lowerKey(key);
    }

    @Override
    public final Object pollFirst() {
        // On an empty set this returns null without removing anything; otherwise the first key's
        // entry is removed from the map.
        EntryIterator entryIterator = (EntryIterator)iterator();
        if (entryIterator.hasNext()) {
            Object next = entryIterator.next();
            entryIterator.remove();
            return next;
        }
        return null;
    }

    @Override
    public final Object pollLast() {
        // Takes the first element of the descending view, which is the highest key; removing it
        // deletes that entry from the backing map.
        Iterator descendingIterator = descendingIterator();
        if (descendingIterator.hasNext()) {
            Object next = descendingIterator.next();
            descendingIterator.remove();
            return next;
        }
        return null;
    }

    @Override
    public final NavigableSet subSet(Object fromElement, boolean z, Object toElement, boolean z2) {
        NavigableMap subMap = ((NavigableMap) ((SortedMap) this.backingMap)).subMap(fromElement, z, toElement, z2);
        return new NavigableMapKeySet(this.owner2, subMap);
    }

    @Override
    public final NavigableSet tailSet(Object fromElement, boolean z) {
        NavigableMap tailMap = ((NavigableMap) ((SortedMap) this.backingMap)).tailMap(fromElement, z);
        return new NavigableMapKeySet(this.owner2, tailMap);
    }

    /**
     * The SortedSet forms use the usual bounds: headSet excludes the bound, tailSet includes it,
     * and subSet includes the start but excludes the end. With keys {1,2,3}, headSet(2) is {1},
     * tailSet(2) is {2,3} and subSet(1,3) is {1,2}.
     */
    @Override
    public final SortedSet headSet(Object obj) {
        return headSet(obj, false);
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }
}
