// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.Collection;

/** A class: its constructors and its type. */
public interface ClassDescriptorRef extends ClassifierRef {

    Collection getConstructors();

    SimpleTypeRef getDefaultType();
}
