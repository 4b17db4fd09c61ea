// Stand-in for kotlin-reflect internals that AppHelpers.populateDefaults/createEnumDescriptor/createVariantDescriptor name; nothing in the app calls it.
package unnamed;

public final class DescriptorKinds {
    public static final DescriptorKind defaultKind = new DescriptorKind("DEFAULT");
    public static final DescriptorKind enumKind = new DescriptorKind("ENUM");
    public static final DescriptorKind variantKind = new DescriptorKind("VARIANT");

    private DescriptorKinds() {
    }
}
