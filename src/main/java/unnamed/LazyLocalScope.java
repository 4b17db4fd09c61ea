// Stand-in for kotlin-reflect (KMutableProperty1Impl) internals that TaggedHolder case visitProperty names; nothing in the app creates that case.
package unnamed;

/** A mutable property reference with one receiver. */
public class LazyLocalScope {
    public final Object container;
    public final PropertyDescriptor descriptor;
    public final Object boundReceiver;

    public LazyLocalScope(Object container, PropertyDescriptor descriptor, Object boundReceiver) {
        this.container = container;
        this.descriptor = descriptor;
        this.boundReceiver = boundReceiver;
    }
}
