/*
 * Wraps a Java Class as a ClassProvider, so that two wrappers are equal when they hold the same
 * class. Its string form is the class's own text plus a note that Kotlin reflection is not
 * available.
 */
package unnamed;

public final class ClassReference implements ClassProvider {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getTargetClass() {
        return this.jClass;
    }

    /**
     * Only another ClassReference can be equal. Objects.equals lets two null classes match here,
     * but hashCode and toString need a non-null class.
     */
    public final boolean equals(Object other) {
        if (other instanceof ClassReference) {
            return java.util.Objects.equals(this.jClass, ((ClassReference) other).jClass);
        }
        return false;
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
