// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** A plain declaration name. */
public final class SimpleName {
    public final String name;

    private SimpleName(String name) {
        this.name = name;
    }

    public static SimpleName of(String name) {
        return new SimpleName(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleName && ((SimpleName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
