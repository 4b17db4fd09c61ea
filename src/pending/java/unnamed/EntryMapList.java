/*
 * A read-only list view over an ImmutableEntrySet, whose flat entries array stores keys and values
 * alternately. It is reported as a partial view.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryMapList extends Lazies {
    public final ImmutableEntrySet backing;

    public EntryMapList(ImmutableEntrySet immutableEntrySet) {
        this.backing = immutableEntrySet;
    }

    @Override
    public final Object get(int index) {
        ImmutableEntrySet immutableEntrySet = this.backing;
        // The index is checked against length, which counts entries, not array slots.
        ViewUtils.checkIndex(index, immutableEntrySet.length);
        // Entry i occupies slots 2i and 2i+1. For example, index 2 reads its key from entries[4]
        // and its value from entries[5].
        int keyIndex = index + index;
        Object key = immutableEntrySet.entries[keyIndex];
        Objects.requireNonNull(key);
        Object value = immutableEntrySet.entries[keyIndex + 1];
        Objects.requireNonNull(value);
        // A new immutable entry is built on every call, and a null key or value throws instead.
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.backing.length;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
