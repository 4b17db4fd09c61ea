/*
 * Value type keyed only by an integer typeId: equals, hashCode and toString read nothing else, so
 * two instances with equal ids compare equal and hash alike. For example, id 5 prints as
 * TypeParameter(id=5).
 */
package unnamed;

public final class TypeParameter extends DensityUtils {
    public final int typeId;

    public TypeParameter(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TypeParameter)) {
            return false;
        }
        TypeParameter other = (TypeParameter) object;
        return this.typeId == other.typeId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.typeId);
    }

    @Override
    public final String toString() {
        return "TypeParameter(id=" + this.typeId + ')';
    }
}
