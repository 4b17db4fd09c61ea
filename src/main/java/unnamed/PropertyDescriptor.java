// Stand-in for kotlin-reflect (PropertyDescriptor) internals that TaggedHolder case visitProperty names; nothing in the app creates that case.
package unnamed;

import java.util.Collection;

/** A property: its receivers and whether it is mutable. */
public abstract class PropertyDescriptor implements SegmentSource {
    public Object dispatchReceiver;
    public Object extensionReceiver;
    public boolean mutable;

    public abstract Collection getContextReceivers();
}
