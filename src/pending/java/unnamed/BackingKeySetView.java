/*
 * Set view over a BackingMap whose elements are listed in an ImmutableSliceList. Membership and
 * size come from the map, while iteration, array copying and the list view are delegated to the
 * list. The two therefore have to describe the same keys.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzcf;
import com.google.android.gms.internal.play_billing.zzcs;

import java.util.Iterator;

public final class BackingKeySetView extends zzcf {
    public final transient ImmutableSliceList list;
    public final transient BackingMap map;

    public BackingKeySetView(BackingMap backingMap, ImmutableSliceList immutableSliceList) {
        this.map = backingMap;
        this.list = immutableSliceList;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key mapped to null reads as absent, since membership is taken from get.
        return this.map.get(obj) != null;
    }

    @Override
    public final int a(Object[] objArr) {
        return this.list.a(objArr);
    }

    @Override
    public final zzca m() {
        return this.list;
    }

    @Override
    public final zzcs p_3() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // Reads the map's size field instead of counting the list.
        return this.map.size;
    }

    @Override // com.google.android.gms.internal.play_billing.zzcf
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }
}
