/*
 * Sorted-set view over a SortedMap's keys. Ordering, first and last come from the wrapped map, and
 * each range view wraps the matching sub-map in a new SortedKeySet that shares the same
 * WeakWordSet.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends WrappedCollection implements SortedSet {
	public final WeakWordSet set;

	public SortedKeySet(WeakWordSet set, SortedMap subMap) {
		super(set, subMap);
		this.set = set;
	}

	public SortedMap getMap() {
		return (SortedMap) delegate;
	}

	public Comparator comparator() {
		return getMap().comparator();
	}

	public Object first() {
		// An empty map throws NoSuchElementException here, as the SortedMap contract requires. The
		// same holds for last.
		return getMap().firstKey();
	}

	public SortedSet headSet(Object toElement) {
		// Sub-map views stay backed by the parent map, so a change made through either is visible
		// in both.
		return new SortedKeySet(set, getMap().headMap(toElement));
	}

	public Object last() {
		return getMap().lastKey();
	}

	public SortedSet subSet(Object fromElement, Object toElement) {
		return new SortedKeySet(set, getMap().subMap(fromElement, toElement));
	}

	public SortedSet tailSet(Object fromElement) {
		return new SortedKeySet(set, getMap().tailMap(fromElement));
	}
}
