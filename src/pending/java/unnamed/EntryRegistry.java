/*
 * Holds CloseableStore values in insertion order; clearAll clears each store in that order and
 * only then empties the map, so no store is dropped uncleared.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class EntryRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void clearAll() {
        LinkedHashMap entries = this.entries;
        for (CloseableStore store : (Collection<CloseableStore>) entries.values()) {
            store.clear();
        }
        entries.clear();
    }
}
