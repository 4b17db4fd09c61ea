/*
 * Immutable value that pairs a ClassId with a list of type-parameter counts. Equality and hashing
 * combine both fields, so two requests for the same class with equal count lists match as map or
 * set keys.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassRequest {
    public final ClassId classId;
    public final List typeParametersCount;

    public ClassRequest(ClassId classId, List typeParametersCount) {
        // The getClass() call throws NullPointerException on a null classId, so classId is never
        // null. typeParametersCount gets no such check, and equals and hashCode would fail on a
        // null list.
        classId.getClass();
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ClassRequest) {
            ClassRequest classRequest = (ClassRequest)obj;
            return java.util.Objects.equals(classId, classRequest.classId) &&
                    typeParametersCount.equals(classRequest.typeParametersCount);
        }
        return false;
    }

    public final int hashCode() {
        int classIdHash = this.classId.hashCode();
        // Standard 31-multiplier combination, computed as classIdHash * 31 + list hash.
        return this.typeParametersCount.hashCode() + classIdHash * 31;
    }

    public final String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ")";
    }
}
