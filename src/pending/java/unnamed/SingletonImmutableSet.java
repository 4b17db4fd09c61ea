/*
 * Immutable set with exactly one element. Membership uses the element's equals, so contains(null)
 * is false. The hash equals the element's own hash, and toString gives the element in brackets.
 */
package unnamed;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object value;

    public SingletonImmutableSet(Object obj) {
        // Rejects a null element
        obj.getClass();
        this.value = obj;
    }

    @Override
    public final Lazies asList() {
        return Lazies.of(this.value);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.value.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Writes the element at offset and returns the next free index; for example, offset 3 gives 4.
     */
    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        dst[offset] = this.value;
        return offset + 1;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator createIterator() {
        return new SingleElementIterator(this.value);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.value.toString() + "]";
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
