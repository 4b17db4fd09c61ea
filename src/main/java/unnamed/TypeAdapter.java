// Stand-in for kotlin-reflect internals (ReflectJavaType) that ArrayTypeAdapter and ReflectTypeClassifier extend; nothing in the app creates one.
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

/** A Java type seen through reflection: the reflected type and its annotations. */
public abstract class TypeAdapter {

    public abstract Type getJavaType();

    public abstract Collection getAnnotations();
}
