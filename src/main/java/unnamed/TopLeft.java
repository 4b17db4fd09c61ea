/*
 * Singleton alignment value for the top-left position; equality is by type, so every TopLeft
 * equals any other, in line with the constant hash code.
 */
package unnamed;

public final class TopLeft extends Alignment {
    public static final TopLeft INSTANCE = new TopLeft();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopLeft)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1351418047;
    }

    @Override
    public final String toString() {
        return "TopLeft";
    }
}
