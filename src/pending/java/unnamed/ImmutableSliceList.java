/*
 * A read-only list that reads every second element of a backing array, starting at an offset.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;

import java.util.Objects;

public final class ImmutableSliceList extends zzca {
    public final transient Object[] values;

    public final transient int offset;
    public final transient int length;

    public ImmutableSliceList(int offset, int length, Object[] values) {
        this.values = values;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        zzbl.a(i, this.length);
        // Elements are stored in pairs; take the first of each pair after the offset.
        int index = (i + i) + this.offset;
        // With offset 1, i of 2 gives index 5. The array must hold at least offset plus twice
        // length minus one entries.
        Object obj = this.values[index];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean r() {
        return true;
    }
}
