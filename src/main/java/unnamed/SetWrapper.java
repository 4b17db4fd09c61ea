/*
 * Wraps a HashSet so that two wrappers are equal and hash alike exactly when their contents match;
 * the exact class check keeps other types from comparing equal.
 */
package unnamed;

import java.util.HashSet;

public final class SetWrapper {
    public final HashSet<Object> items = new HashSet<>();

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetWrapper.class != obj.getClass()) {
            return false;
        }

        final SetWrapper other = (SetWrapper) obj;
        return this.items.equals(other.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
