// Stand-in for Glide internals (an LRU cache of key hashes) that DispatchHolder case 27 names; nothing in the app creates that case.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyCache {
    public final long maxSize;
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);

    public KeyCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    /** Stores the value and drops the least recently used entries above maxSize. */
    public Object put(Object key, Object value) {
        Object old = map.put(key, value);
        java.util.Iterator<Map.Entry> it = map.entrySet().iterator();
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
        return old;
    }
}
