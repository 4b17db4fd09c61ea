/*
 * Singleton alignment where all `CenterAlignment` instances are equal, sharing one fixed hash code
 * and printing as `"Center"`.
 */
package unnamed;

public final class CenterAlignment extends Alignment {
    public static final CenterAlignment INSTANCE = new CenterAlignment();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CenterAlignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1902946866;
    }

    @Override
    public final String toString() {
        return "Center";
    }
}
