/*
 * List of length elements read from every second slot of a shared array, starting at offset.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgxm;

import java.util.Objects;

public final class SubArrayList extends zzgxm {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public SubArrayList(int offset, int length, Object[] paramArray) {
        this.elements = paramArray;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        zzguk.i(index, this.length);
        // With offset 1, index 0 reads slot 1 and index 2 reads slot 5. A null slot makes get
        // throw NullPointerException.
        return Objects.requireNonNull(this.elements[2 * index + this.offset]);
    }

    @Override
    public final boolean r() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
