// Stand-in for kotlin-reflect (KProperty2Impl) internals that TaggedHolder case visitProperty names; nothing in the app creates that case.
package unnamed;

/** A read-only property reference with two receivers. */
public class LazyGetterHolder {
    public final Object container;
    public final PropertyDescriptor descriptor;
    public final Object boundReceiver;

    public LazyGetterHolder(Object container, PropertyDescriptor descriptor, Object boundReceiver) {
        this.container = container;
        this.descriptor = descriptor;
        this.boundReceiver = boundReceiver;
    }
}
