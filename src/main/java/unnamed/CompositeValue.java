/*
 * A JSON-style array value that keeps its elements in an ordered ArrayList, exposes them through
 * iteration, and bases equality on that list. Converting it to a string only works when it holds
 * exactly one element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeValue extends JsonValue implements Iterable {
    public final ArrayList items = new ArrayList();

    public CompositeValue() {
    }

    /** An array of the given parts, in order (MultiTypeHolder2.createInstance). */
    public CompositeValue(ValuePart first, ValuePart second, ValuePart third, ValuePart fourth, ValueOption fifth, ValueOption sixth, ValueSettings seventh) {
        // Keeps the argument order, so first ends up at index 0 and seventh at index 6.
        java.util.Collections.addAll(items, first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality is list equality, so [x, y] and [y, x] are different values.
        return obj == this || ((obj instanceof CompositeValue) && ((CompositeValue) obj).items.equals(this.items));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // unnamed.JsonValue
    public final String asString() {
        ArrayList arrayList = this.items;
        if (arrayList.size() == 1) {
            // A one-element array reads as its only element, so ["abc"] yields whatever that
            // element's asString returns.
            return ((JsonValue) arrayList.get(0)).asString();
        }
        // Any other size, including an empty array, goes to throwIllegalState; null comes back
        // only if that call returns normally.
        ErrorLogConsumer.throwIllegalState();
        return null;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
