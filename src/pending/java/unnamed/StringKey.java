/*
 * Key wrapping a non-null string; getClass in the constructor throws on null. Equality compares
 * the wrapped strings and the hash is the string's own hash, so equal keys always hash alike.
 */
package unnamed;

public final class StringKey extends ValueKey {
    public final String value;

    public StringKey(String s) {
        super();
        s.getClass();
        this.value = s;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StringKey)) {
            return false;
        }
        StringKey other = (StringKey)object;
        return ObjectsUtil.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
