/*
 * Wraps a KotlinType as a key compared by value. Two keys are equal and hash alike exactly when
 * their types are equal, so it fits hash-based maps and sets.
 */
package unnamed;

public final class LocalClassKey extends ClassKey {
    public final KotlinType type;

    public LocalClassKey(KotlinType kotlinType) {
        super();
        this.type = kotlinType;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || ((o instanceof LocalClassKey) && this.type.equals(((LocalClassKey) o).type));
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
