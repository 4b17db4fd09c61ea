// Stand-in for kotlin-reflect (KFunctionImpl) internals that TaggedHolder case visitDefault names; nothing in the app creates that case.
package unnamed;

/** A callable built on a container for a function-like declaration. */
public class DefaultDescriptorScope {
    public final Object container;
    public final PropertyDescriptorImpl descriptor;

    public DefaultDescriptorScope(Object container, PropertyDescriptorImpl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
