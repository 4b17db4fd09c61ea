/*
 * Presents the values of a BackingMap as a live Collection. Reads, clear and removals act directly
 * on the map, and adding throws UnsupportedOperationException. Every removal path calls
 * ensureMutable on the map before any element is touched.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection implements Collection, MutableCollectionMarker {

	public final BackingMap map;

	public MapValuesCollection(BackingMap map) {
		this.map = map;
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final boolean add(Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final void clear() {
		this.map.clear();
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final boolean contains(Object obj) {
		return this.map.containsValue(obj);
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final boolean isEmpty() {
		return this.map.isEmpty();
	}

	@Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
	public final Iterator iterator() {
		// Iteration walks the map through a BackingMapIterator. The inherited removeAll and
		// retainAll work through this iterator.
		return new BackingMapIterator(this.map, 2);
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final boolean remove(Object obj) {
		BackingMap backingMap = this.map;
		backingMap.ensureMutable();
		// Returns true only when indexOf finds the object and that single entry is removed; a
		// negative index leaves the map untouched.
		int index = backingMap.indexOf(obj);
		if (index >= 0) {
			backingMap.removeAt(index);
			return true;
		}
		return false;
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final boolean removeAll(Collection collection) {
		// The mutability check runs before any element is examined, even when nothing would be
		// removed.
		this.map.ensureMutable();
		return super.removeAll(collection);
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final boolean retainAll(Collection collection) {
		this.map.ensureMutable();
		return super.retainAll(collection);
	}

	@Override // java.util.AbstractCollection, java.util.Collection
	public final int size() {
		// Reads the map's size field directly rather than counting entries.
		return this.map.size;
	}
}
