/*
 * Immutable value that pairs a default nullability qualifier and the collection of places it
 * applies to with three flags; equals, hashCode and toString all cover the same five fields.
 */
package unnamed;

import java.util.Collection;

public final class JavaDefaultQualifiers {
    public final so7 nullabilityQualifier;
    public final Collection qualifierApplicabilityTypes;
    public final boolean definitelyNotNull;
    public final boolean preferQualifierOverBound;
    public final boolean preferQualifierOverSupertype;

    /**
     * Derives the flags: definitelyNotNull holds when the qualifier's nullability is NOT_NULL, and
     * each prefer flag holds when its bit is clear. Example: flags 8 gives
     * preferQualifierOverBound false and preferQualifierOverSupertype true, while flags 24 makes
     * both false.
     */
    public JavaDefaultQualifiers(so7 nullabilityQualifier, Collection qualifierApplicabilityTypes, int flags) {
        this(nullabilityQualifier, qualifierApplicabilityTypes, NullabilityMode.NOT_NULL.equals(nullabilityQualifier.nullability), (flags & 8) == 0, (flags & 16) == 0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JavaDefaultQualifiers)) {
            return false;
        }
        JavaDefaultQualifiers other = (JavaDefaultQualifiers) object;
        // All five fields must match; the collection is compared with its own equals, so its
        // element order matters only if that collection's equals takes it into account.
        if (!ObjectsUtil.equal(this.nullabilityQualifier, other.nullabilityQualifier) || !ObjectsUtil.equal(this.qualifierApplicabilityTypes, other.qualifierApplicabilityTypes) || this.definitelyNotNull != other.definitelyNotNull || this.preferQualifierOverBound != other.preferQualifierOverBound || this.preferQualifierOverSupertype != other.preferQualifierOverSupertype) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields as equals with multiplier 31, so equal values hash alike; a
        // null field throws here.
        int qH = qualifierApplicabilityTypes.hashCode() + (nullabilityQualifier.hashCode() * 31);
        int sH = HashUtils.combine(HashUtils.combine(qH * 31, 31, definitelyNotNull), 31, preferQualifierOverBound) + Boolean.hashCode(preferQualifierOverSupertype);
        return sH;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JavaDefaultQualifiers(nullabilityQualifier=");
        sb.append(nullabilityQualifier);
        sb.append(", qualifierApplicabilityTypes=");
        sb.append(qualifierApplicabilityTypes);
        sb.append(", definitelyNotNull=");
        sb.append(definitelyNotNull);
        sb.append(", preferQualifierOverBound=");
        sb.append(preferQualifierOverBound);
        sb.append(", preferQualifierOverSupertype=");
        return ModelPathUtils.finishString(sb, preferQualifierOverSupertype, ')');
    }

    public JavaDefaultQualifiers(so7 nullabilityQualifier, Collection qualifierApplicabilityTypes, boolean definitelyNotNull, boolean preferQualifierOverBound, boolean preferQualifierOverSupertype) {
        this.nullabilityQualifier = nullabilityQualifier;
        this.qualifierApplicabilityTypes = qualifierApplicabilityTypes;
        this.definitelyNotNull = definitelyNotNull;
        this.preferQualifierOverBound = preferQualifierOverBound;
        this.preferQualifierOverSupertype = preferQualifierOverSupertype;
    }
}
