/*
 * Wraps an ItemCollection2 so that the wrapper's equality and hash code are those of the wrapped
 * collection.
 */
package unnamed;

public final class EqualityWrapper {
    public final ItemCollection2 inner;

    public EqualityWrapper(ItemCollection2 itemCollection2) {
        // Calling getClass() dereferences the argument, so a null collection fails here with
        // NullPointerException and never reaches the field.
        itemCollection2.getClass();
        this.inner = itemCollection2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EqualityWrapper)) {
            return false;
        }
        Object obj2 = ((EqualityWrapper) obj).inner;
        ItemCollection2 itemCollection2 = this.inner;
        return java.util.Objects.equals(obj2, itemCollection2);
    }

    @Override
    public final int hashCode() {
        return this.inner.hashCode();
    }
}
