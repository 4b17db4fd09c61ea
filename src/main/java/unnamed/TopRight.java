/*
 * An alignment marker whose equality, hash and text depend only on its type.
 */
package unnamed;

/**
 * Stateless alignment. Every TopRight equals every other one.
 */
public final class TopRight extends Alignment {
    public static final TopRight INSTANCE = new TopRight();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof TopRight;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, so equal instances always hash alike.
        return "TopRight".hashCode();
    }

    @Override
    public final String toString() {
        return "TopRight";
    }
}
