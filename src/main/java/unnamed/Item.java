// Stand-in for kotlin-reflect internals (an annotation of a declaration, AnnotationDescriptor) that ItemCollection2 and its copies name; nothing in the app creates one.
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * One annotation in an ItemCollection2: it is found and filtered by the name of its class.
 */
public interface Item {
    FqName getClassReference();
}
