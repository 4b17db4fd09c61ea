// Stand-in for kotlin-reflect internals (a property setter, PropertySetterDescriptor) that SegmentSource names; nothing in the app creates one.
package unnamed;

/**
 * A property's setter (SegmentSource.getStyle).
 */
public interface StyleSpec {
}
