/*
 * Collects one value per element of the input collection into fixed slots, then hands complete an
 * unmodifiable list. setValueAt wraps each value in ValueBox, so a stored null differs from an
 * unset slot until finishValues unwraps both to null. clearValues drops inputs and values, after
 * which setting and finishing do nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final public class ListFieldSet extends FieldSet {
    public List values;

    public ListFieldSet(zzgxm zzgxm, boolean z) {
        super(zzgxm, z, true);
        List additional;
        if (zzgxm.isEmpty()) {
            // Empty input uses the immutable empty list. The fill loop then adds nothing, so no
            // exception occurs.
            additional = Collections.EMPTY_LIST;
        } else {
            int size = zzgxm.size();
            JsonInternals.checkNonNegative(size, "initialArraySize");
            additional = new ArrayList(size);
        }
        for (int i = 0; i < zzgxm.size(); i = i + 1) {
            // Pre-filling with nulls lets setValueAt use set, which needs an index below the size.
            additional.add(null);
        }
        values = additional;
        init();
    }

    @Override
    public final void clearValues(int i) {
        this.inputs = null;
        this.values = null;
    }

    @Override
    public final void setValueAt(int i, Object obj) {
        List list = this.values;
        if (list != null) {
            // An index outside 0..size-1 throws IndexOutOfBoundsException.
            list.set(i, new ValueBox(obj));
        }
    }

    @Override
    public final void finishValues() {
        List list = this.values;
        if (list != null) {
            int size = list.size();
            JsonInternals.checkNonNegative(size, "initialArraySize");
            List arrayList = new ArrayList(size);
            Iterator it = ((List) list).iterator();
            while (it.hasNext()) {
                ValueBox box = (ValueBox) it.next();
                arrayList.add(box != null ? box.value : null);
            }
            complete(Collections.unmodifiableList(arrayList));
        }
    }
}
