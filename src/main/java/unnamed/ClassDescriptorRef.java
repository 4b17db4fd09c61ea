// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A class: its constructors and its type. */
public interface ClassDescriptorRef extends ClassifierDescriptor {

    List getConstructors();

    SimpleTypeRef getDefaultType();
}
