// Stand-in for a library's owner binding internals that StorageConfigManager case 3 names; nothing in the app creates that case.
package unnamed;

/** Binds a helper to the object that owns it. */
public final class OwnerBinding {
    public final Object owner;

    public OwnerBinding(Object owner) {
        this.owner = owner;
    }
}
