// Stand-in for androidx.datastore preferences internals that DispatchingFunction case 11 names; nothing in the app creates that case.
package unnamed;

/** A named preferences key. */
public class ScopeOwner {
    public final String name;

    public ScopeOwner(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScopeOwner && ((ScopeOwner) other).name.equals(name);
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
