// Stand-in for kotlin-reflect (Name) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

/** A simple name. */
public final class IdentifierName {
    public final String name;

    public IdentifierName(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IdentifierName && ((IdentifierName) o).name.equals(name);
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
