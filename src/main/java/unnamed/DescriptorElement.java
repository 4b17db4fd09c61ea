// Stand-in for kotlin-reflect internals (a declaration with accessors, VariableDescriptorWithAccessors) that SegmentSource and IndexedDescriptorProvider name; nothing in the app creates one.
package unnamed;

/**
 * A declaration element of the copied reflection model.
 */
public interface DescriptorElement {
}
