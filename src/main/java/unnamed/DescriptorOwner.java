// Stand-in for kotlin-reflect internals that AppHelpers.populateDefaults/createEnumDescriptor/createVariantDescriptor/createUnitDescriptors name; nothing in the app calls it.
package unnamed;

public interface DescriptorOwner {
}
