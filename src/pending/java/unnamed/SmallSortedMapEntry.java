/*
 * Key and value entry owned by a SmallSortedMap: sorted by its Comparable key, and equal to and
 * hashing like any Map.Entry, with the hash being key hash XOR value hash and null counting as 0.
 * setValue asks the owner to check it is mutable first.
 */
package unnamed;

import java.util.Map;

public final class SmallSortedMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final SmallSortedMap owner;

    public SmallSortedMapEntry(SmallSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) o;
                Object otherKey = entry.getKey();
                if (key == null ? otherKey == null : key.equals(otherKey)) {
                    Object otherValue = entry.getValue();
                    if (value == null ? otherValue == null : value.equals(otherValue)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash = key == null ? 0 : key.hashCode();
        return keyHash ^ (value == null ? 0 : value.hashCode());
    }

    /**
     * checkMutable runs before the write, so a failure there leaves the old value in place; the
     * previous value is returned.
     */
    @Override
    public final Object setValue(Object value) {
        owner.checkMutable();
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }

    /**
     * Compares keys only; the argument must be a SmallSortedMapEntry and this key non-null, e.g.
     * keys "a" and "b" give a negative result.
     */
    @Override
    public final int compareTo(Object other) {
        SmallSortedMapEntry that = (SmallSortedMapEntry) other;
        return this.key.compareTo(that.key);
    }
}
