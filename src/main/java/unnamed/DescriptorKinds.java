// Stand-in for kotlin-reflect internals that AppHelpers.populateDefaults/createEnumDescriptor/createVariantDescriptor name; nothing in the app calls it.
package unnamed;

public final class DescriptorKinds {
    public static final DescriptorKind defaultKind = new DescriptorKind("DEFAULT");
    public static final DescriptorKind enumKind = new DescriptorKind("ENUM");
    public static final DescriptorKind variantKind = new DescriptorKind("VARIANT");

    private DescriptorKinds() {
    }

    // The annotation-argument deserializer's names (DispatchHolder case 3).
    /** The kind filter's state flag the deserializer reads before testing a class's kind. */
    public static final int STATE = 0;

    /** Whether the class is of the given kind; no class kind is modelled here, so none is. */
    public static boolean isKind(ClassDescriptorRef descriptor, kotlin.reflect.jvm.internal.impl.descriptors.ClassKind kind) {
        return false;
    }
}
