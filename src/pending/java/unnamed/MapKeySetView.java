/*
 * Key-set view over a map whose values are collections, kept in step with an owner's running
 * element count. Queries read the map's keys, while remove clears a key's collection and subtracts
 * its element count from owner.size. clear removes keys one at a time through the iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MapKeySetView extends SwitchableAbstractSet {
    public final ListOwner owner;
    public final Map map;

    public MapKeySetView(ListOwner listOwner, Map map) {
        super(1);
        Objects.requireNonNull(listOwner);
        this.owner = listOwner;
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object key) {
        // Equality and hash follow the map's own key set, so the view compares equal to any set
        // with the same keys.
        return this == key || this.map.keySet().equals(key);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this, this.map.entrySet().iterator(), 4);
    }

    @Override
    public final boolean remove(Object o) {
        // Example: a key holding 3 elements lowers owner.size by 3 and returns true. A key holding
        // an empty collection is removed but returns false. An absent key returns false.
        Collection values = (Collection) this.map.remove(o);
        if (values == null) {
            return false;
        }
        int size = values.size();
        values.clear();
        this.owner.size -= size;
        return size > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
