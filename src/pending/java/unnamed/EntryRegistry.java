package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModel;

public final class EntryRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    /**
     * Clears each store first, then drops them all from the map.
     */
    public final void clearAll() {
        LinkedHashMap entries = this.entries;
        for (ViewModel store : (Collection<ViewModel>) entries.values()) {
            store.clear();
        }
        entries.clear();
    }
}
