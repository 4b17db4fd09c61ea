// Stand-in for kotlin-reflect (the renderer options' observable property) internals that StorageConfigManager case renderer options names; nothing in the app creates that case.
package unnamed;

/** Holds one renderer option's value. */
public final class OptionProperty {
    public Object value;

    public OptionProperty(Object value) {
        this.value = value;
    }

    public Object getValue(Object thisRef, PropertyMeta property) {
        return value;
    }
}
