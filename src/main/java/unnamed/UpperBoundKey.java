/*
 * Value key that pairs a type parameter with its Java type attributes, so the pair can be used in
 * hash maps and sets.
 */
package unnamed;

public final class UpperBoundKey {
    public final TypeParameterBase typeParameter;
    public final JavaTypeAttributes typeAttr;

    public UpperBoundKey(TypeParameterBase typeParameter, JavaTypeAttributes typeAttr) {
        // The getClass calls throw on null, so both parts are required.
        typeParameter.getClass();
        typeAttr.getClass();
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UpperBoundKey)) {
            return false;
        } else {
            UpperBoundKey upperBoundKey = (UpperBoundKey) obj;
            return java.util.Objects.equals(upperBoundKey.typeParameter, this.typeParameter) && java.util.Objects.equals(upperBoundKey.typeAttr, this.typeAttr);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.typeParameter.hashCode();
        // Works out to attr + 32 × param hash, e.g. param hash 2 and attr hash 5 give 69; it uses
        // the same two fields that equals compares.
        return this.typeAttr.hashCode() + hashCode * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "DataToEraseUpperBound(typeParameter=" + this.typeParameter + ", typeAttr=" + this.typeAttr + ")";
    }
}
