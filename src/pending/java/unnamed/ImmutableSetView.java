/*
 * Set view that answers contains and size from a CompactMap, and iteration, array copying and its
 * list view from a SubArrayList, so both must hold the same elements.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzgxw;
import com.google.android.gms.internal.ads.zzhaa;

import java.util.Iterator;

public final class ImmutableSetView extends zzgxw {

	public final transient CompactMap map;
	public final transient SubArrayList list;

	public ImmutableSetView(CompactMap map, SubArrayList list) {
		this.map = map;
		this.list = list;
	}

	@Override
	public final zzhaa a_5() {
		return list.listIterator(0);
	}

	@Override
	public final Iterator iterator() {
		return list.listIterator(0);
	}

	@Override
	public final zzgxm p() {
		return list;
	}

	@Override
	public final int s(Object[] array, int i) {
		return list.s(array, i);
	}

	@Override
	public final boolean r() {
		return true;
	}

	@Override
	public final boolean contains(Object obj) {
		// A key mapped to null counts as absent.
		return map.get(obj) != null;
	}

	@Override
	public final int size() {
		return map.size;
	}
}
