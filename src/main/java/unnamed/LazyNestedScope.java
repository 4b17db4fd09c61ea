// Stand-in for kotlin-reflect (KMutableProperty2Impl) internals that TaggedHolder case visitProperty names; nothing in the app creates that case.
package unnamed;

/** A mutable property reference with two receivers. */
public class LazyNestedScope {
    public final Object container;
    public final PropertyDescriptor descriptor;
    public final Object boundReceiver;

    public LazyNestedScope(Object container, PropertyDescriptor descriptor, Object boundReceiver) {
        this.container = container;
        this.descriptor = descriptor;
        this.boundReceiver = boundReceiver;
    }
}
