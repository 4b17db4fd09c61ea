/*
 * Immutable value describing how a Java type is used: usage kind, flexibility, raw and
 * annotation-parameter flags, visited type parameters and a default type. A short constructor and
 * copy$default take a bit mask that chooses which arguments are replaced, either by fixed defaults
 * or by the source object's values. equals and hashCode cover five fields and leave out
 * visitedTypeParameters.
 */
package unnamed;

import java.util.Set;

public final class JavaTypeAttributes {
    public final SupertypeKind howThisTypeIsUsed;
    public final FlexibilityKind flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set visitedTypeParameters;
    public final AbstractAnnotatedType defaultType;

    public JavaTypeAttributes(SupertypeKind supertypeKind, boolean raw, boolean forAnnotationParameter, Set visited, int defaultsMask) {
        // Flexibility is always INFLEXIBLE and defaultType null. Mask bit 4 forces raw false, bit
        // 8 forces forAnnotationParameter false and bit 0x10 forces visited null, e.g. 0x14 keeps
        // only the given forAnnotationParameter.
        this(supertypeKind, FlexibilityKind.INFLEXIBLE, (defaultsMask & 4) != 0 ? false : raw, (defaultsMask & 8) != 0 ? false : forAnnotationParameter, (defaultsMask & 0x10) != 0 ? null : visited, null);
    }

    /**
     * Set bits take values from copy: 2 for flexibility, 4 for raw, 0x10 for visited and 0x20 for
     * defaultType, e.g. 0x32 uses only the given raw. Usage kind and isForAnnotationParameter
     * always come from copy.
     */
    public static JavaTypeAttributes copy$default(JavaTypeAttributes copy, FlexibilityKind flexibilityKind, boolean raw, Set visited, AbstractAnnotatedType abstractAnnotatedType, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            flexibilityKind = copy.flexibility;
        }
        if ((defaultsMask & 4) != 0) {
            raw = copy.isRaw;
        }
        if ((defaultsMask & 0x10) != 0) {
            visited = copy.visitedTypeParameters;
        }
        if ((defaultsMask & 0x20) != 0) {
            abstractAnnotatedType = copy.defaultType;
        }
        return new JavaTypeAttributes(copy.howThisTypeIsUsed, flexibilityKind, raw, copy.isForAnnotationParameter, visited, abstractAnnotatedType);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof JavaTypeAttributes) {
            JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes)object;
            // Two attributes that differ only in visitedTypeParameters compare equal.
            return java.util.Objects.equals(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.howThisTypeIsUsed == this.howThisTypeIsUsed && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        KotlinType kotlinType = this.defaultType;
        int hash = kotlinType != null ? kotlinType.hashCode() : 0;
        // h*31 + h equals h*32, so with defaultType hash h this gives kindHash + 32h. Each later
        // step likewise multiplies the running value by 32 before adding a field, with int
        // overflow wrapping.
        int result = this.howThisTypeIsUsed.hashCode() + hash * 31 + hash;
        result = this.flexibility.hashCode() + result * 31 + result;
        result = result * 31 + (this.isRaw ? 1 : 0) + result;
        return result * 31 + (this.isForAnnotationParameter ? 1 : 0) + result;
    }

    @Override
    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }

    public JavaTypeAttributes(SupertypeKind supertypeKind, FlexibilityKind flexibilityKind, boolean raw, boolean forAnnotationParameter, Set set, AbstractAnnotatedType abstractAnnotatedType) {
        this.howThisTypeIsUsed = supertypeKind;
        this.flexibility = flexibilityKind;
        this.isRaw = raw;
        this.isForAnnotationParameter = forAnnotationParameter;
        this.visitedTypeParameters = set;
        this.defaultType = abstractAnnotatedType;
    }
}
