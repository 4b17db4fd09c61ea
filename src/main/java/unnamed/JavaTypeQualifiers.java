/*
 * Immutable record of the qualifiers attached to a Java type: a nullability mode, a mutability
 * kind, a definitely-not-null flag, and one warning flag each for nullability and mutability. It
 * behaves as a value, and equals and hashCode cover the same five fields.
 */
package unnamed;

public final class JavaTypeQualifiers {
    public final JavaMutabilityKind mutability;
    public final boolean mutabilityWarning;
    public final NullabilityMode nullabilityMode;
    public final boolean nullabilityWarning;
    public final boolean definitelyNotNull;
    /**
     * Shared default with no nullability, no mutability and every flag false.
     */
    public static final JavaTypeQualifiers DEFAULT = new JavaTypeQualifiers(null, false);

    public JavaTypeQualifiers(NullabilityMode nullabilityMode, JavaMutabilityKind javaMutabilityKind, boolean definitelyNotNull, boolean nullabilityWarning, boolean mutabilityWarning) {
        this.nullabilityMode = nullabilityMode;
        this.mutability = javaMutabilityKind;
        this.definitelyNotNull = definitelyNotNull;
        this.nullabilityWarning = nullabilityWarning;
        this.mutabilityWarning = mutabilityWarning;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaTypeQualifiers)) {
            return false;
        }
        JavaTypeQualifiers javaTypeQualifiers = (JavaTypeQualifiers) obj;
        // Both reference fields are compared with ==, so they match only when they are the same
        // instance or both null.
        return this.nullabilityMode == javaTypeQualifiers.nullabilityMode && this.mutability == javaTypeQualifiers.mutability && this.definitelyNotNull == javaTypeQualifiers.definitelyNotNull && this.nullabilityWarning == javaTypeQualifiers.nullabilityWarning && this.mutabilityWarning == javaTypeQualifiers.mutabilityWarning;
    }

    @Override
    public final int hashCode() {
        NullabilityMode nullabilityMode = this.nullabilityMode;
        // A null mode adds 0 rather than throwing, and the same holds for a null mutability below,
        // so DEFAULT can be hashed.
        int hashCode = (nullabilityMode == null ? 0 : nullabilityMode.hashCode()) * 31;
        JavaMutabilityKind javaMutabilityKind = this.mutability;
        return Boolean.hashCode(this.mutabilityWarning) + HashUtils.combine(HashUtils.combine((hashCode + (javaMutabilityKind != null ? javaMutabilityKind.hashCode() : 0)) * 31, 31, this.definitelyNotNull), 31, this.nullabilityWarning);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("JavaTypeQualifiers(nullability=");
        builder.append(this.nullabilityMode);
        builder.append(", mutability=");
        builder.append(this.mutability);
        builder.append(", definitelyNotNull=");
        builder.append(this.definitelyNotNull);
        builder.append(", isNullabilityQualifierForWarning=");
        builder.append(this.nullabilityWarning);
        builder.append(", isMutabilityQualifierForWarning=");
        return builder.append(this.mutabilityWarning).append(')').toString();
    }

    public JavaTypeQualifiers(NullabilityMode nullabilityMode, boolean definitelyNotNull) {
        // Short form for the nullability-only case: mutability is null and both warning flags are
        // false.
        this(nullabilityMode, null, definitelyNotNull, false, false);
    }
}
