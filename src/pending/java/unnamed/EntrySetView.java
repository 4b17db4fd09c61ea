/*
 * Entry-set view over an EntryMap, built on the Play Billing internal set base. Iteration and
 * array filling go to the list returned by m(), starting at index 0, and u() supplies an
 * EntryListView over this set. size is the count given at construction. Membership looks up the
 * entry's key in the map and compares values with equals, so non-entries and entries with null
 * values are never contained.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzcf;
import com.google.android.gms.internal.play_billing.zzcs;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends zzcf {
    public final transient Object[] entries;
    public final transient EntryMap map;
    public final transient int size;

    public EntrySetView(EntryMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int a(Object[] array) {
        return m().a(array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return m().listIterator(0);
    }

    @Override
    public final zzcs p_3() {
        return m().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzca u() {
        return new EntryListView(this);
    }
}
