/*
 * Wraps a ClassInfo as a ClassType with value equality. equals accepts the same instance or
 * another NormalClass with an equal value, and hashCode matches it.
 */
package unnamed;

public final class NormalClass extends ClassType {
    public final ClassInfo value;

    public NormalClass(ClassInfo value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null value makes equals and hashCode throw NullPointerException.
            if ((obj instanceof NormalClass) && this.value.equals(((NormalClass) obj).value)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ')';
    }
}
