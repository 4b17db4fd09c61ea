/*
 * A list backed by the first count slots of an array, starting at index 0. get checks the index
 * against count and rejects a null slot, and copyElements appends those slots to another array.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedImmutableList extends Lazies {
    /**
     * Zero count over an empty array.
     */
    public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(0, new Object[0]);
    public final transient int count;
    public final transient Object[] elements;

    public ArrayBackedImmutableList(int count, Object[] elements) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyElements(int start, Object[] destination) {
        Object[] source = this.elements;
        int i = this.count;
        System.arraycopy(source, 0, destination, start, i);
        return start + i;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.count;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final Object get(int index) {
        ViewUtils.checkElementIndex(index, this.count);
        Object element = this.elements[index];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
