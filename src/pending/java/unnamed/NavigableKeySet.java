/*
 * NavigableSet view over the keys of a NavigableMap belonging to a MultimapBase. Navigation
 * queries go to the map's key methods, and removals go through the view's iterators. Each derived
 * view (descending, head, sub, tail) is a new NavigableKeySet over the matching map view with the
 * same owner.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySet extends SortedKeyView implements NavigableSet {
  public final MultimapBase owner;

    public NavigableKeySet(MultimapBase owner, NavigableMap subMap) {
      super(owner, subMap);
      this.owner = owner;
    }

    @Override
    public final NavigableMap getMap() {
      // The backing map is held as a SortedMap; this view is only constructed with a NavigableMap,
      // so the cast holds.
      return (NavigableMap) (SortedMap) backingMap;
    }

    @Override
    public final Object lower(Object obj) {
      return getMap().lowerKey(obj);
    }

    @Override
    public final Object floor(Object obj) {
      return getMap().floorKey(obj);
    }

    @Override
    public final Object ceiling(Object obj) {
      return getMap().ceilingKey(obj);
    }

    @Override
    public final Object higher(Object obj) {
      return getMap().higherKey(obj);
    }

    @Override
    public final Object pollFirst() {
      // Removal goes through the view's iterator rather than the map directly; an empty view
      // returns null.
      EntryIterator it = (EntryIterator) iterator();
      if (it.hasNext()) {
        Object next = it.next();
        it.remove();
        return next;
      }
      return null;
    }

    @Override
    public final Object pollLast() {
      // The last key is taken as the first key of the descending view.
      Iterator descendingIterator = descendingIterator();
      if (descendingIterator.hasNext()) {
        Object next = descendingIterator.next();
        descendingIterator.remove();
        return next;
      }
      return null;
    }

    /**
     * The reversed view wraps the map's descendingMap, a live view of the same entries, under the
     * same owner.
     */
    @Override
    public final NavigableSet descendingSet() {
      return new NavigableKeySet(this.owner, getMap().descendingMap());
    }

    @Override
    public final Iterator descendingIterator() {
      return ((KeySetView) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean inclusive) {
      return new NavigableKeySet(this.owner, getMap().headMap(obj, inclusive));
    }

    @Override
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
      return new NavigableKeySet(
          this.owner, getMap().subMap(fromElement, fromInclusive, toElement, toInclusive));
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean inclusive) {
      return new NavigableKeySet(this.owner, getMap().tailMap(obj, inclusive));
    }

    /**
     * The one-argument-bound SortedSet forms follow the usual convention: headSet excludes its
     * bound, subSet includes the lower bound and excludes the upper, and tailSet includes its
     * bound.
     */
    @Override
    public final SortedSet headSet(Object obj) {
      return headSet(obj, false);
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
      return subSet(fromElement, true, toElement, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
      return tailSet(obj, true);
    }
}
