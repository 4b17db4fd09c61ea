/*
 * A SortedMap view that forwards ordering and key queries to the map held by BackingMap. It wraps
 * each head, sub and tail range in a new ForwardingSortedMap that shares the same lock object.
 * keySet returns a KeySortedSet that is built on first request and cached afterwards.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class ForwardingSortedMap extends BackingMap implements SortedMap {
    public SortedSet keySetCache;
    public final ListOwner lock;

    public ForwardingSortedMap(ListOwner lock, SortedMap delegate) {
        super(lock, delegate);
        // Kept here as well so range views and the key set can be built with the same lock;
        // requireNonNull throws on null.
        this.lock = Objects.requireNonNull(lock);
    }

    public SortedMap delegate() {
        // Casts the inherited backing map, which the constructor received as a SortedMap.
        return (SortedMap) backingMap;
    }

    @Override
    public Comparator comparator() {
        return delegate().comparator();
    }

    @Override
    public final Object firstKey() {
        // On an empty delegate, firstKey and lastKey throw NoSuchElementException, as SortedMap
        // requires.
        return delegate().firstKey();
    }

    @Override
    public SortedMap headMap(Object toKey) {
        return new ForwardingSortedMap(this.lock, delegate().headMap(toKey));
    }

    @Override
    public Set keySet() {
        return sortedKeySet();
    }

    public SortedSet sortedKeySet() {
        // Built on the first call and reused afterwards, so repeated keySet calls return the same
        // set object.
        SortedSet set = this.keySetCache;
        if (set == null) {
            set = createKeySet();
            this.keySetCache = set;
        }
        return set;
    }

    public SortedSet createKeySet() {
        return new KeySortedSet(this.lock, delegate());
    }

    @Override
    public final Object lastKey() {
        return delegate().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new ForwardingSortedMap(this.lock, delegate().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new ForwardingSortedMap(this.lock, delegate().tailMap(fromKey));
    }
}
