/*
 * Describes an array Type for reflection, accepting a GenericArrayType or an array Class and
 * rejecting anything else. The constructor picks an adapter for the component type and creates
 * another ArrayTypeAdapter for nested arrays, so int[][] yields an array adapter wrapping a
 * primitive adapter. The annotations are always the empty list.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import kotlin.collections.EmptyList;

public final class ArrayTypeAdapter extends TypeAdapter {
    public final EmptyList annotations = EmptyList.INSTANCE;
    public final Type type;
    public final TypeAdapter componentAdapter;

    public ArrayTypeAdapter(Type type) {
        TypeAdapter adapter;
        Type componentType;
        this.type = type;
        if (type instanceof GenericArrayType) {
            componentType = ((GenericArrayType) type).getGenericComponentType();
        } else if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isArray()) {
                componentType = cls.getComponentType();
            } else {
                // A non-array class such as String.class fails here; the message gives the Type's
                // runtime class and the type itself.
                throw new IllegalArgumentException("Not an array type (" + String.valueOf(type.getClass()) + "): " + type);
            }
        } else {
            throw new IllegalArgumentException("Not an array type (" + String.valueOf(type.getClass()) + "): " + type);
        }
        // Order matters: primitives first, then every non-array type (wildcards get their own
        // adapter, the rest go to ReflectTypeClassifier), and nested arrays last.
        if ((componentType instanceof Class) && ((Class) componentType).isPrimitive()) {
            adapter = new PrimitiveTypeAdapter((Class) componentType);
        } else if (!(componentType instanceof GenericArrayType)
                && (!(componentType instanceof Class) || !((Class) componentType).isArray())) {
            if (componentType instanceof WildcardType) {
                adapter = new WildcardTypeAdapter((WildcardType) componentType);
            } else {
                adapter = new ReflectTypeClassifier(componentType);
            }
        } else {
            // For String[][] the component is String[], which gets another ArrayTypeAdapter, and
            // that one in turn resolves to String.
            adapter = new ArrayTypeAdapter(componentType);
        }
        this.componentAdapter = adapter;
    }

    @Override // unnamed.TypeAdapter
    public final Type getJavaType() {
        return this.type;
    }

    @Override // unnamed.TypeAdapter
    public final Collection getAnnotations() {
        return this.annotations;
    }
}
