// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

/**
 * The name of the encoding of an event's payload, e.g. "proto".
 */
public final class EncodingType {
    public final String name;

    public EncodingType(String name) {
        name.getClass();
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodingType && name.equals(((EncodingType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
