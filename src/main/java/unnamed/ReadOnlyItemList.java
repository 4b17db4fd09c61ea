/*
 * Wraps an ArrayList of StickerItem as a List and tracks a current item. Every add, remove, set,
 * sort and replace method throws UnsupportedOperationException. Even so, clear, the public items
 * field, the returned iterators and subList still change the backing list. copy clones the items,
 * and reindex keeps currentIndex on the same item while renumbering mBoundIndex to list positions.
 * findHitIndex finds the topmost item under a point, filtered by item type.
 */
package unnamed;

import com.example.libtextsticker.data.TimeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyItemList implements List, Serializable, KMappedMarker {
    /**
     * Backing list; findHitIndex treats later indices as lying on top.
     */
    public final ArrayList items;
    /**
     * -1, or any other out-of-range value, means there is no current item, and getCurrentItem then
     * returns null.
     */
    public int currentIndex;

    /**
     * Items whose clone() returns null are dropped, so the copy can be shorter. currentIndex is
     * copied and then remapped by reindex against each clone's mBoundIndex. Example: clones bound
     * 0 and 2 remain after the middle one was dropped, and currentIndex is 2; the copy ends with
     * items bound 0 and 1 and currentIndex 1.
     */
    public final ReadOnlyItemList copy() {
        ArrayList<StickerItem> tempList = new ArrayList();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            StickerItem stickerItem = (StickerItem) iterator.next();
            StickerItem cloneItem = stickerItem.clone();
            if (cloneItem == null) {
                cloneItem = null;
            }
            if (cloneItem != null) {
                tempList.add(cloneItem);
            }
        }
        // Copies tempList into a fresh ArrayList for the new wrapper.
        ReadOnlyItemList readOnlyItemList = new ReadOnlyItemList(new ArrayList(tempList));
        readOnlyItemList.currentIndex = this.currentIndex;
        readOnlyItemList.reindex();
        return readOnlyItemList;
    }

    /**
     * All add-style methods throw; among the mutating List methods only clear works.
     */
    @Override
    public final void add(int i, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addFirst(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void addLast(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Empties the backing list and resets currentIndex to -1 so no stale selection remains.
     */
    @Override
    public final void clear() {
        this.items.clear();
        this.currentIndex = -1;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-StickerItem argument returns false without consulting the list; indexOf and
        // lastIndexOf likewise return -1 for one.
        if (!(obj instanceof StickerItem)) {
            return false;
        }
        return this.items.contains((StickerItem) obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Passes the collection straight to the backing list with no type filter.
        return this.items.containsAll(collection);
    }

    @Override
    public final Object get(int i) {
        return (StickerItem) this.items.get(i);
    }

    /**
     * Returns the index of the topmost item that contains (f, f2) and whose type matches mode i: 0
     * any item, 1 CurvedTextItem, 2 BitmapHolder, 3 TimeItem, 4 TextSticker. Any other mode, or no
     * hit, gives -1. A hit of the wrong type does not block items below it. Example: at index 1
     * lies a non-BitmapHolder over a BitmapHolder at 0, both containing the point; mode 2 skips
     * index 1 and returns 0.
     */
    public final int findHitIndex(float f, float f2, int i) {
        // Walk from the topmost item down; the mode selects which kind of item may match
        for (int index = this.items.size() - 1; -1 < index; index--) {
            StickerItem item = (StickerItem) this.items.get(index);
            // A TextSticker is hit-tested with its mapped quad; other items test the point against
            // mDstPosition.
            boolean containsPoint = item instanceof TextSticker ? ((TextSticker) item).computeMappedQuad().contains(f, f2) : GeometryUtils.containsPoint(f, f2, item.mDstPosition);
            if (containsPoint) {
                if (i == 0) {
                    return index;
                }
                if (i == 1 && (item instanceof CurvedTextItem)) {
                    return index;
                }
                if (i == 2 && (item instanceof BitmapHolder)) {
                    return index;
                }
                if (i == 3 && (item instanceof TimeItem)) {
                    return index;
                }
                if (i == 4 && (item instanceof TextSticker)) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof StickerItem)) {
            return -1;
        }
        return this.items.indexOf((StickerItem) obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    /**
     * Bounds-checks currentIndex, so a stale index left after the list shrinks yields null instead
     * of an exception.
     */
    public final StickerItem getCurrentItem() {
        int i = this.currentIndex;
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return (StickerItem) this.items.get(this.currentIndex);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof StickerItem)) {
            return -1;
        }
        return this.items.lastIndexOf((StickerItem) obj);
    }

    @Override
    public final ListIterator listIterator() {
        return this.items.listIterator();
    }

    /**
     * Sets each item's mBoundIndex to its list position. Before the value is overwritten, an item
     * whose old mBoundIndex equals currentIndex moves currentIndex to that position. Example:
     * items bound 0 and 2 with currentIndex 2 end up bound 0 and 1 with currentIndex 1. If no item
     * matches, currentIndex is left as it was.
     */
    public final void reindex() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            int mBoundIndex = ((StickerItem) this.items.get(i)).mBoundIndex;
            if (this.currentIndex == mBoundIndex) {
                this.currentIndex = i;
            }
            ((StickerItem) this.items.get(i)).mBoundIndex = i;
        }
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeFirst() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object removeLast() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int i, int i2) {
        // Returns a view backed by items, so changes made through it reach the backing list.
        return this.items.subList(i, i2);
    }

    @Override
    public final Object[] toArray() {
        // Delegates array creation to Kotlin's CollectionToArray helper.
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    /**
     * Keeps the given list itself, not a copy, and starts with no current item.
     */
    public ReadOnlyItemList(ArrayList arrayList) {
        this.items = arrayList;
        this.currentIndex = -1;
    }

    @Override
    public final ListIterator listIterator(int i) {
        return this.items.listIterator(i);
    }

    /**
     * Starts with an empty backing list.
     */
    public ReadOnlyItemList() {
        this(new ArrayList());
    }
}
