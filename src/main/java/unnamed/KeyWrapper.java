/*
 * Wraps a key together with a new zzr and two flags. equals and hashCode use only the key, so
 * wrappers of equal keys match in hash-based collections.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzr;

public final class KeyWrapper {
    public final Object key;
    public zzr store;
    public boolean active;
    public boolean closed;

    public KeyWrapper(Object key) {
        this.key = key;
        this.store = new zzr();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object != null && getClass() == object.getClass() && this.key.equals(((KeyWrapper) object).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
