// Stand-in for kotlin-reflect (ClassKind) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

/** The kind of a class; the order is the one visitClass maps to keywords. */
public enum ClassKindType {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    public boolean isSingleton() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
