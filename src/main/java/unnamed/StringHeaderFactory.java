/*
 * Wraps a single string as an immutable value object; equality, hash code and text form all come
 * from that string.
 */
package unnamed;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Only another StringHeaderFactory can be equal, and the class is final, so no subclass
        // can take part.
        if (o instanceof StringHeaderFactory) {
            StringHeaderFactory other = (StringHeaderFactory) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "StringHeaderFactory{" +
                "value='" + value + '\'' +
                '}';
    }

}
