/*
 * Value key pairing a Class with an identifier. Two keys are equal when both parts are equal, and
 * the hash combines the same two parts so it agrees with equals.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzich;

import java.util.Objects;

public final class ClassKey {
    public final Class type;
    public final zzich identifier;

    public ClassKey(Class type, zzich identifier) {
        this.type = type;
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassKey) {
            ClassKey other = (ClassKey) obj;
            if (other.type.equals(this.type) && other.identifier.equals(this.identifier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.identifier);
    }

    @Override
    public final String toString() {
        String simpleName = this.type.getSimpleName();
        String valueOf = String.valueOf(this.identifier);
        int length = simpleName.length();
        int length2 = valueOf.length();
        // Capacity is the two lengths plus 21, the length of the separator, giving for example
        // "Foo, object identifier: x".
        return TextJoiner.join(new StringBuilder(length + 21 + length2), simpleName, ", object identifier: ", valueOf);
    }
}
