package unnamed;

import java.util.HashMap;

public final class MapBackedCache extends BaseCache {
    public final HashMap valueMap = new HashMap<>();

    @Override
    public final CacheEntry get(Object key) {
        return (CacheEntry) this.valueMap.get(key);
    }

    /**
     * Adds through the base cache and records the new entry in the map, so get finds it.
     */
    @Override
    public final CacheEntry put(Object key, Object value) {
        CacheEntry entry = super.put(key, value);
        this.valueMap.put(key, entry);
        return entry;
    }

    /**
     * Removes from both the base cache and the map, because get reads only the map.
     */
    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        this.valueMap.remove(key);
        return removed;
    }
}
