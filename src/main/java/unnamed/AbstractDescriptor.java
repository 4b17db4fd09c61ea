// Stand-in for kotlin-reflect internals (PackageFragmentDescriptorImpl) that SwitchableDelegate extends; nothing in the app creates one.
package unnamed;

/** A package fragment: the module it belongs to, its qualified name and its member scope. */
public abstract class AbstractDescriptor {
    public final DelegateModule module;
    public final SerializerDescriptor fqName;

    public AbstractDescriptor(DelegateModule module, SerializerDescriptor fqName) {
        this.module = module;
        this.fqName = fqName;
    }

    /** The members of the fragment. */
    public abstract ItemMarker getEmptyValue();
}
