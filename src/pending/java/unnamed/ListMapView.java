/*
 * Presents a map of lists in which a null key counts as absent; lookups, counts and views all go
 * through the wrapped delegate. Entry and key views come from zzgzw.b with non-null filters, and
 * equals and hashCode work on that entry view. l() and m() hand back the delegate itself.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxc;
import com.google.android.gms.internal.ads.zzgyt;
import com.google.android.gms.internal.ads.zzgzw;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListMapView extends zzgxc {
    public final Map delegate;

    public ListMapView(Map map) {
        this.delegate = map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj != null && super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Both iterators walk the same entries. hasNext is asked of the entry iterator while next
        // is taken from the mapping iterator wrapped around it, so each step reads one mapped
        // entry.
        Iterator noNullsIterator = entrySet().iterator();
        ReadOnlyIterator transformingIterator = new MappingIterator(noNullsIterator, 1);
        if (obj == null) {
            while (noNullsIterator.hasNext()) {
                if (transformingIterator.next() == null) {
                    return true;
                }
            }
            return false;
        }
        do {
            Iterator it = noNullsIterator;
            if (!it.hasNext()) {
                return false;
            }
        } while (!obj.equals(transformingIterator.next()));
        return true;
    }

    @Override
    public final Set entrySet() {
        return zzgzw.b(this.delegate.entrySet(), MetadataPredicate.ENTRY_KEY_NON_NULL_FILTER);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && zzgyt.a(obj, this);
    }

    @Override
    public final Object get(Object obj) {
        List list;
        // A null key returns null without touching the delegate. Any other value is cast to List,
        // so the delegate's values must be lists.
        if (obj == null) {
            return null;
        }
        Object obj2 = this.delegate.get(obj);
        if (obj2 != null) {
            list = (List) obj2;
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public final int hashCode() {
        return zzgzw.c(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // A map whose only entry has the null key counts as empty. This matches size, which drops
        // that entry: a superclass size of 1 with a null key gives 0.
        if (this.delegate.isEmpty() || (super.size() == 1 && super.containsKey(null))) {
            return true;
        }
        return false;
    }

    @Override
    public final Set keySet() {
        return zzgzw.b(this.delegate.keySet(), MetadataPredicate.STRING_NON_NULL_FILTER);
    }

    @Override
    public final Object l() {
        return this.delegate;
    }

    @Override
    public final Map m() {
        return this.delegate;
    }

    @Override
    public final int size() {
        int size = super.size();
        if (super.containsKey(null)) {
            return size - 1;
        }
        return size;
    }
}
