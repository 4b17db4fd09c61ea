/*
 * Wraps a KClass so it can serve as a key. Equality and hash follow the wrapped KClass, toString
 * gives the Java class name from AppUtils.getJavaClass, and the constructor rejects null through
 * getClass().
 */
package unnamed;
import kotlin.reflect.KClass;

public final class TypeKey2 {
    public final KClass type;

    public TypeKey2(KClass type) {
        type.getClass();
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TypeKey2)) {
            return false;
        } else {
            KClass kType = ((TypeKey2) other).type;
            return java.util.Objects.equals(this.type, kType);
        }
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return AppUtils.getJavaClass(this.type).getName();
    }
}
