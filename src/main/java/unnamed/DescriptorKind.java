// Stand-in for kotlin-reflect internals that AppHelpers.populateDefaults/createEnumDescriptor/createVariantDescriptor name; nothing in the app calls it.
package unnamed;

/** The kind of a generated descriptor, by name. */
public final class DescriptorKind {
    public final String name;

    public DescriptorKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
