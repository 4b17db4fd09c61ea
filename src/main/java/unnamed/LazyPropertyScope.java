// Stand-in for kotlin-reflect (KMutableProperty0Impl) internals that TaggedHolder case visitProperty names; nothing in the app creates that case.
package unnamed;

/** A mutable property reference with no receiver. */
public class LazyPropertyScope {
    public final Object container;
    public final PropertyDescriptor descriptor;
    public final Object boundReceiver;

    public LazyPropertyScope(Object container, PropertyDescriptor descriptor, Object boundReceiver) {
        this.container = container;
        this.descriptor = descriptor;
        this.boundReceiver = boundReceiver;
    }
}
