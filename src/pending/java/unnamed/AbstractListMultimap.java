/*
 * Keeps a map from keys to collections next to a cached total size; both are transient, so default
 * serialization doesn't write them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class AbstractListMultimap extends AbstractCacheEntry implements Serializable {
    private static final long serialVersionUID = 2447537837011683357L;
    public transient Map collections;
    public transient int size;


    /**
     * Empties each value collection before the map, so any collection still referenced outside the
     * map is emptied too; size is then reset to match.
     */
    public final void clear() {
        Iterator iterator = this.collections.values().iterator();

        while (iterator.hasNext()) {
            Collection collection = (Collection) iterator.next();
            collection.clear();
        }

        this.collections.clear();
        this.size = 0;
    }

    public AbstractListMultimap() {
        super(0);
    }
}
