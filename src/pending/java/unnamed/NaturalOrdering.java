/*
 * Singleton ordering that compares Comparable values by their own compareTo; reverse returns the
 * shared ReverseOrdering, and readResolve maps deserialized copies back to the single instance.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends Ordering implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();
    private static final long serialVersionUID = 0L;

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Ordering reverse() {
        return ReverseOrdering.INSTANCE;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // getClass on each argument throws NullPointerException for null before comparing; a
        // non-Comparable argument fails earlier, at the cast.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering() {
        super(0);
    }
}
