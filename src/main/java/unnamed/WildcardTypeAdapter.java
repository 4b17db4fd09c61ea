// Stand-in for kotlin-reflect internals (ReflectJavaWildcardType) that ArrayTypeAdapter and ReflectTypeClassifier name; nothing in the app creates one.
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

import kotlin.collections.EmptyList;

/** A wildcard (?, ? extends T, ? super T) as a reflected type; it has no annotations. */
public final class WildcardTypeAdapter extends TypeAdapter {
    public final WildcardType reflectType;

    public WildcardTypeAdapter(WildcardType reflectType) {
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
