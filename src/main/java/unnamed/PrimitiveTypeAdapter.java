// Stand-in for kotlin-reflect internals (ReflectJavaPrimitiveType) that ArrayTypeAdapter and ReflectTypeClassifier name; nothing in the app creates one.
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.collections.EmptyList;

/** A primitive class (int, boolean, ...) as a reflected type; it has no annotations. */
public final class PrimitiveTypeAdapter extends TypeAdapter {
    public final Class<?> reflectType;

    public PrimitiveTypeAdapter(Class<?> reflectType) {
        this.reflectType = reflectType;
    }

    @Override
    public Type getJavaType() {
        return reflectType;
    }

    @Override
    public Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }
}
