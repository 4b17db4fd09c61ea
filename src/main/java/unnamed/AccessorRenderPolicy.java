// Stand-in for kotlin-reflect (PropertyAccessorRenderingPolicy) internals that StorageConfigManager case visitPropertyAccessor names; nothing in the app creates that case.
package unnamed;

/** How property accessors are written; the order is the one visitPropertyAccessor maps. */
public enum AccessorRenderPolicy {
    PRETTY,
    DEBUG,
    NONE
}
