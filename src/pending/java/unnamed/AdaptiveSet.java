/*
 * A set that changes its storage with its size: nothing when empty, the element itself for one, an
 * Object array of exactly count slots for two to four, and a LinkedHashSet from five on. count
 * records the size and decides how add, contains and iterator read elements, so it must always
 * match the shape stored. Insertion order is kept in every form, and clear returns to the empty
 * form.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdaptiveSet extends ComputedSizeSet {
    public static final int EMPTY_KIND = 0;
    public Object elements;
    public int count;

    public AdaptiveSet(int capacity) {
        super(0);
    }

    @Override
    public final int computeSize() {
        return count;
    }

    @Override
    public final boolean add(Object element) {
        int count = this.count;
        if (count != 0) {
            Object current = this.elements;
            // A second distinct element turns the single stored element into a two-slot array.
            if (count == 1) {
                if (ObjectsUtil.areEqual(current, element)) {
                    return false;
                }
                this.elements = new Object[]{this.elements, element};
            } else if (count < 5) {
                current.getClass();
                Object[] os = (Object[]) current;
                if (ArrayCopyUtil.contains(element, os)) {
                    return false;
                }
                int count1 = this.count;
                Object result;
                // The fifth distinct element moves the four array entries into a LinkedHashSet
                // sized for them and adds itself. Example: with a, b, c, d stored, adding e gives
                // the set a to e and count 5; adding c again returns false with no change.
                if (count1 == 4) {
                    Object[] copy = Arrays.copyOf(os, os.length);
                    LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(copy.length));
                    result = set;
                    ArrayCopyUtil.addAllTo(copy, set);
                    set.add(element);
                } else {
                    // Below four, the array grows by one slot per element, so its length equals
                    // count.
                    Object[] copy = Arrays.copyOf(os, count1 + 1);
                    result = copy;
                    copy[copy.length - 1] = element;
                }
                this.elements = result;
            } else {
                current.getClass();
                // From five on, the set itself rejects duplicates.
                if (!MultiLineLayout.asSet(current).add(element)) {
                    return false;
                }
            }
        } else {
            this.elements = element;
        }
        // Reached only after a real insertion; each duplicate path has already returned false.
        this.count++;
        return true;
    }

    @Override
    public final void clear() {
        elements = null;
        count = 0;
    }

    @Override
    public final boolean contains(Object o) {
        if (computeSize() == 0) {
            return false;
        }
        if (computeSize() == 1) {
            return ObjectsUtil.areEqual(this.elements, o);
        }
        int size = computeSize();
        Object current = this.elements;
        if (size < 5) {
            current.getClass();
            return ArrayCopyUtil.contains(o, (Object[]) current);
        }
        current.getClass();
        return ((Set) current).contains(o);
    }

    @Override
    public final Iterator iterator() {
        int count = this.count;
        if (count == 0) {
            return Collections.EMPTY_SET.iterator();
        }
        Object elements = this.elements;
        if (count == 1) {
            return new SingletonIterator(1, elements);
        }
        if (count < 5) {
            elements.getClass();
            Object[] os = (Object[]) elements;
            return new ArrayIterator(os);
        }
        elements.getClass();
        return MultiLineLayout.asSet(elements).iterator();
    }
}
