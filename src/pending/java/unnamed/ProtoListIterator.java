/*
 * Walks list by index, read-only. The bound comes from list.l() once at construction, so later
 * changes to that bound are not seen. Reading past the end goes to throwNoSuchElement, and remove
 * always throws.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfk;
import com.google.android.gms.internal.play_billing.zzfp;

public final class ProtoListIterator implements zzfk {

    public final zzfp list;
    public int position;
    public final int size;

    public ProtoListIterator(zzfp list) {
        this.list = list;
        this.position = 0;
        this.size = list.l();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        int i = this.position;
        if (i >= this.size) {
            Preconditions3.throwNoSuchElement();
            return null;
        }
        this.position = i + 1;
        return this.list.a(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
