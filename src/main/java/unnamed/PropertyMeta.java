// Stand-in for kotlin-reflect (KProperty of a renderer option) internals that StorageConfigManager case renderer options names; nothing in the app creates that case.
package unnamed;

/** Names one renderer option. */
public final class PropertyMeta {
    public final String name;

    public PropertyMeta(String name) {
        this.name = name;
    }
}
