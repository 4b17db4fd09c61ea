/*
 * The bottom-left corner alignment, shared through one INSTANCE; equality goes by class, so any
 * other instance still matches it.
 */
package unnamed;

/**
 * Stateless alignment. Every BottomLeftCorner equals every other one.
 */
public final class BottomLeftCorner extends Alignment {
    public static final BottomLeftCorner INSTANCE = new BottomLeftCorner();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof BottomLeftCorner;
    }

    @Override
    public final int hashCode() {
        // Hashes its fixed name, so equal instances always hash alike.
        return "BottomLeft".hashCode();
    }

    @Override
    public final String toString() {
        return "BottomLeft";
    }
}
