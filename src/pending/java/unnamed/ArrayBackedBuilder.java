/*
 * Growable array buffer for builder subclasses: every add path reserves room through
 * ensureCapacity before writing into contents at index size. newCapacity decides how far to grow.
 * arrayShared makes the next capacity check copy contents even when no growth is needed, so later
 * writes go to a fresh array. Subclasses supply addOne, which addAllIterable falls back to for
 * element-by-element input.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ArrayBackedBuilder {
    public Object[] contents;
    public int size;
    // Forces a copy of contents on the next capacity check
    public boolean arrayShared;

    public ArrayBackedBuilder(int initialCapacity) {
        // Zero is allowed; the first add then grows capacity to 1.
        Checks.checkNonNegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public final void add(Object element) {
        // A null element is rejected before any capacity change.
        Objects.requireNonNull(element);
        ensureCapacity(1);
        contents[size++] = element;
    }

    public final void addAll(Object... elements) {
        int elemSize = elements.length;
        ArrayChecks.checkBoundsOffsetCount(elemSize, elements);
        ensureCapacity(elemSize);
        System.arraycopy(elements, 0, contents, size, elemSize);
        size += elemSize;
    }

    public abstract ArrayBackedBuilder addOne(Object e);

    public final void addAllIterable(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection<?> collection = (Collection) iterable;
            // Room for the whole collection is reserved first; a CopyableCollection then copies
            // itself in and returns the new size.
            ensureCapacity(collection.size());
            if (collection instanceof CopyableCollection) {
                size = ((CopyableCollection) collection).copyInto(size, contents);
                return;
            }
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            addOne(iterator.next());
        }
    }

    public final void ensureCapacity(int additionalCapacity) {
        int capacity = contents.length;
        // If size + additionalCapacity overflows to a negative value, newCapacity catches it.
        int newCap = newCapacity(capacity, size + additionalCapacity);
        if (newCap <= capacity && !arrayShared) {
            return;
        }
        // When only arrayShared triggered this, newCap equals the current length and the array is
        // simply duplicated.
        contents = Arrays.copyOf(contents, newCap);
        arrayShared = false;
    }

    public static int newCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means the requested size overflowed int.
        if (minCapacity < 0) {
            Errors.throwIllegalArgumentMessage("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        // Grows by half plus one, so a capacity of 10 becomes 16.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // Falls back to the smallest power of two at or above minCapacity: old 4 with minimum
            // 20 gives 7, which is too small, so highestOneBit(19) << 1 = 32.
            int next = Integer.highestOneBit(minCapacity - 1) << 1;
            // A result past the int range is capped at Integer.MAX_VALUE.
            if (next < 0) {
                return Integer.MAX_VALUE;
            }
            return next;
        }
        if (newCapacity < 0) {
            return Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
