/*
 * Guava Ordering that inverts a wrapped ordering by swapping the two arguments. reverse() hands
 * back the wrapped ordering, so reversing twice creates no new wrapper. Equality, hashing and the
 * text form all derive from the wrapped ordering.
 */
package unnamed;

import java.io.Serializable;
import com.google.common.collect.Ordering;

public final class ReverseOrdering2 extends Ordering implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Ordering forwardOrdering;

    public ReverseOrdering2(Ordering forwardOrdering) {
        super();
        this.forwardOrdering = forwardOrdering;
    }

    @Override
    public Ordering reverse() {
        return this.forwardOrdering;
    }

   @Override
    public int compare(Object left, Object right) {
        // Swapping the arguments inverts the sign. If the forward ordering rates 1 before 2 as
        // negative, this one returns a positive value.
        return this.forwardOrdering.compare(right, left);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ReverseOrdering2) {
            ReverseOrdering2 that = (ReverseOrdering2)object;
            return this.forwardOrdering.equals(that.forwardOrdering);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Negation makes the hash differ from the forward ordering's hash except when that hash is
        // 0 or Integer.MIN_VALUE.
        return -this.forwardOrdering.hashCode();
    }

    public String toString() {
        return this.forwardOrdering + ".reverse()";
    }
}
