/*
 * A Map.Entry that orders itself by key and defers writes to its owner. equals and hashCode follow
 * the Map.Entry contract: key and value are compared with null-aware equality, and the hash is the
 * key's hash XOR the value's. setValue asks the owner's checkMutable before changing anything, so
 * a refusal leaves the old value in place.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzifa;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {
    public final zzifa key;
    public final MapEntryOwner owner;
    public Object value;

    public ComparableMapEntry(MapEntryOwner owner, zzifa key, Object obj) {
        this.owner = owner;
        this.key = key;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing with anything that is not a ComparableMapEntry throws ClassCastException, and
        // a null key throws NullPointerException.
        return this.key.compareTo(((ComparableMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key2 = entry.getKey();
            zzifa zzifa = this.key;
            // Matches any Map.Entry with equal key and value, not only this class, as the
            // Map.Entry contract needs.
            if (zzifa == null ? key2 == null : zzifa.equals(key2)) {
                Object obj2 = this.value;
                Object value2 = entry.getValue();
                if (obj2 == null ? value2 == null : obj2.equals(value2)) {
                    return true;
                }
            }
        }
        return false;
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
        zzifa zzifa = this.key;
        int i = 0;
        int hashCode = zzifa == null ? 0 : zzifa.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // XOR of the two hashes, with 0 for a null part, the same as any other Map.Entry with
        // equal contents.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // The capacity is exact: key text, one "=", value text.
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
