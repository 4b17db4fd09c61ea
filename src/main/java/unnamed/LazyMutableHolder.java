// Stand-in for kotlin-reflect (a property reference with context receivers) internals that TaggedHolder case visitProperty names; nothing in the app creates that case.
package unnamed;

/** A read-only property reference with context receivers. */
public class LazyMutableHolder {
    public final Object container;
    public final PropertyDescriptor descriptor;
    public final Object boundReceiver;

    public LazyMutableHolder(Object container, PropertyDescriptor descriptor, Object boundReceiver) {
        this.container = container;
        this.descriptor = descriptor;
        this.boundReceiver = boundReceiver;
    }
}
