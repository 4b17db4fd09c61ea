/*
 * SortedSet view of a SortedMap's keys. Ordering, first and last come straight from the backing
 * map, and each range view wraps the matching sub-map with the same owner, so it stays tied to the
 * original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public class KeySortedSet extends MapKeySetView implements SortedSet {

    public final ListOwner owner;

    public KeySortedSet(ListOwner owner, SortedMap map) {
        super(owner, map);
        // The owner is checked only after super has already received it; a null owner throws
        // NullPointerException.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    public SortedMap getSortedMap() {
        return (SortedMap) this.backingMap;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override
    public final Object first() {
        // first and last throw NoSuchElementException when the map is empty, per the SortedMap
        // contract.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object end) {
        SortedMap map = getSortedMap().headMap(end);
        return new KeySortedSet(owner, map);
    }

    @Override
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object start, Object end) {
        SortedMap map = getSortedMap().subMap(start, end);
        return new KeySortedSet(owner, map);
    }

    @Override
    public SortedSet tailSet(Object start) {
        SortedMap map = getSortedMap().tailMap(start);
        return new KeySortedSet(owner, map);
    }
}
