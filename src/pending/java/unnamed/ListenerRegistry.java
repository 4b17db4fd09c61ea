/*
 * Keeps listener entries in a map keyed by type id and producer, so registering an entry with the
 * same pair replaces the earlier one.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry {
    public static final int DEFAULT;
    public final Map entries;

    static {
        DEFAULT = 0;
        new ListenerRegistry(0);
    }

    public ListenerRegistry() {
        this.entries = new HashMap();
    }

    public final void register(ListenerEntry entry) {
        ProducerBase producer = entry.producer;
        int id = entry.type.id;
        ListenerKey key = new ListenerKey(id, producer);
        this.entries.put(key, entry);
    }

    public ListenerRegistry(int marker) {
        // Collections.EMPTY_MAP is immutable, so calling register on an instance built this way
        // throws UnsupportedOperationException.
        this.entries = Collections.EMPTY_MAP;
    }
}
