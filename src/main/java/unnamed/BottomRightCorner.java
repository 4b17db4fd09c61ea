/*
 * Singleton alignment for the bottom-right corner. Equality depends only on the type, and the hash
 * and text are fixed constants.
 */
package unnamed;

public final class BottomRightCorner extends Alignment {
    public static final BottomRightCorner INSTANCE = new BottomRightCorner();

    @Override
    public final boolean equals(Object other) {
        // Identical references return true at once. Any other instance of this final class is also
        // equal.
        if (this != other) {
            if (!(other instanceof BottomRightCorner)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 2080317172;
    }

    @Override
    public final String toString() {
        return "BottomRight";
    }
}
