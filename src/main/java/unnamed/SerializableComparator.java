/*
 * Adapts any Comparator to Guava's Ordering by delegating compare, equals, hashCode and toString
 * to the wrapped comparator. Two wrappers are equal exactly when their wrapped comparators are
 * equal. Java serialization of a wrapper only succeeds if the wrapped comparator is itself
 * serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import com.google.common.collect.Ordering;

public final class SerializableComparator extends Ordering implements Serializable {
    /**
     * Pinned at 0 so the serialized form does not depend on a computed class hash.
     */
    private static final long serialVersionUID = 0;
    public final Comparator comparator;

    public SerializableComparator(Comparator comparator2) {
        super();
        this.comparator = comparator2;
    }

    @Override
    public final int compare(Object comparable, Object comparable2) {
        return this.comparator.compare(comparable, comparable2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SerializableComparator) {
            return this.comparator.equals(((SerializableComparator) obj).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
