/*
 * Holds a static ConcurrentHashMap and a four-slot CacheSlot array, both created when the class
 * loads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCache {
    public static final ConcurrentHashMap sCache = new ConcurrentHashMap();
    public static final CacheSlot[] sSlots = new CacheSlot[4];
}
