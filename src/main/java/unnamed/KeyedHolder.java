/*
 * Holds a key with a FlagSet.Builder and two flags; equals and hashCode use only the key, so
 * holders with equal keys match in sets and maps whatever their builder or flags hold.
 */
package unnamed;

import com.google.android.exoplayer2.util.FlagSet;

public final class KeyedHolder {
    public final Object key;
    public FlagSet.Builder list;
    public boolean skipped;
    public boolean notified;

    public KeyedHolder(Object obj) {
        this.key = obj;
        this.list = new FlagSet.Builder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyedHolder.class != obj.getClass()) {
            return false;
        }
        return this.key.equals(((KeyedHolder) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
