/*
 * Map.Entry wrapper that passes keys through but unwraps zzael values: getValue calls c(null) and
 * returns the field a, and setValue stores a zzafc in a, sets b to null and returns the old a.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzael;
import com.google.android.gms.internal.measurement.zzaem;
import com.google.android.gms.internal.measurement.zzafc;

import java.util.Map;

public final class LazyEntry
implements Map.Entry {
    public final Map.Entry entry;

    public LazyEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        zzaem value = (zzael) this.entry.getValue();
        // A missing value yields null without calling c.
        if (value == null) {
            return null;
        }
        value.c(null);
        return value.a;
    }

    @Override
    public final Object setValue(Object object) {
        if (object instanceof zzafc) {
            zzaem value = (zzael) this.entry.getValue();
            zzafc previous = value.a;
            value.b = null;
            value.a = (zzafc) object;
            return previous;
        }
        // Any value that is not a zzafc goes to throwIllegalArgumentMessage; the null return is
        // reached only if that call returns.
        MultiFunctionAdapter.throwIllegalArgumentMessage("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        return null;
    }
}
