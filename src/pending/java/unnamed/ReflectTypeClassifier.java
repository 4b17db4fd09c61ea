/*
 * Wraps a reflection Type in a classifier chosen by its kind and exposes its type arguments as
 * adapter objects. The origin is always null and the annotations are always empty.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class ReflectTypeClassifier extends TypeAdapter {
    public final Type javaType;
    public final TypeClassifier classifier;

    public ReflectTypeClassifier(Type type) {
        this.javaType = type;
        // Array and primitive classes are Class too, so they take this branch, while
        // GenericArrayType, WildcardType and other kinds reach fail.
        if (type instanceof Class) {
            this.classifier = new JavaClassHandle((Class<?>) type);
        } else if (type instanceof TypeVariable) {
            this.classifier = new TypeVariableAnnotations((TypeVariable<?>) type);
        } else if (type instanceof ParameterizedType) {
            // A parameterized type is classified by its raw class, so List<String> gets a
            // JavaClassHandle for List.
            Type rawType = ((ParameterizedType) type).getRawType();
            this.classifier = new JavaClassHandle((Class<?>) rawType);
        } else {
            // fail() always throws
            ErrorHelper.fail("Not a classifier type (", type.getClass(), "): ", type);
            throw null;
        }
    }

    @Override
    public final TypeOrigin getOrigin(ClassReference2 vo) {
        return null;
    }

    @Override
    public final Type getJavaType() {
        return this.javaType;
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    public final ArrayList getArguments() {
        Object obj;
        Iterable<Type> typeArguments = ReflectClassUtilKt.getParameterizedTypeArguments(this.javaType);
        // The list is presized from the argument count when the arguments form a Collection, and
        // to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeArguments, 10));
        for (Type type : typeArguments) {
            // Each argument is tested in order: primitive class, then generic array or array
            // class, then wildcard. Anything else, such as a nested List<String>, becomes a nested
            // ReflectTypeClassifier.
            if ((type instanceof Class) && ((Class) type).isPrimitive()) {
                obj = new PrimitiveTypeAdapter((Class<?>) type);
            } else if (type instanceof GenericArrayType || (type instanceof Class && ((Class) type).isArray())) {
                obj = new ArrayTypeAdapter(type);
            } else {
                obj = type instanceof WildcardType ? new WildcardTypeAdapter((WildcardType) type) : new ReflectTypeClassifier(type);
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * True only for a Class that declares type variables, such as List.class; a ParameterizedType
     * such as List<String> gives false.
     */
    public final boolean hasTypeParameters() {
        Type javaType = this.javaType;
        if (javaType instanceof Class) {
            TypeVariable[] typeParameters = ((Class) javaType).getTypeParameters();
            if (typeParameters.length != 0) {
                return true;
            }
        }
        return false;
    }
}
