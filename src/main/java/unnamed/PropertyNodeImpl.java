// Stand-in for kotlin-reflect (PropertyDescriptorImpl) internals that StorageConfigManager case visitProperty names; nothing in the app creates that case.
package unnamed;

/** A property declaration the visitor receives. */
public interface PropertyNodeImpl extends PropertyNode {
}
