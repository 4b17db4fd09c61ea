/*
 * Maps a PairSerializer scope to a list, with one of two jobs fixed by constructor argument order.
 * In mode 0 it copies each type parameter of the RuntimeClass into that scope under the same name:
 * variance is OUT for the mutable iterator and iterable kinds and INVARIANT otherwise, and each
 * copy has one default upper bound. In mode 1 it builds types for the base class and, for four
 * mutable collection kinds, for one extra resolved class. Each of those types takes the scope's
 * own type parameters as arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class TypeParameterMapper implements Function1 {
    public final SerializerDescriptor kind;
    public final RuntimeClass type;
    /**
     * Set only by the constructors: 0 when the RuntimeClass comes first and 1 when the
     * SerializerDescriptor comes first, so swapping the arguments switches the behaviour.
     */
    public final int mode;

    public TypeParameterMapper(SerializerDescriptor serializerDescriptor, RuntimeClass runtimeClass) {
        this.mode = 1;
        this.kind = serializerDescriptor;
        this.type = runtimeClass;
    }

    public TypeParameterMapper(RuntimeClass runtimeClass, SerializerDescriptor serializerDescriptor) {
        this.mode = 0;
        this.type = runtimeClass;
        this.kind = serializerDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                RuntimeClass ctClass = this.type;
                SerializerDescriptor classKind = this.kind;
                PairSerializer classScope = (PairSerializer) obj;
                // getClass() forces a NullPointerException for a null scope before any work.
                classScope.getClass();
                Iterable typeParameters = ctClass.getTypeParameters();
                // The value from sizeOrDefault, with 10 as its fallback, is only an initial
                // capacity and never changes the result.
                ArrayList typeParameterMapper2 = new ArrayList(CollectionUtils.sizeOrDefault(typeParameters, 10));
                for (TypeParameterImpl parameter : (Iterable<TypeParameterImpl>) typeParameters) {
                    // Example: for kind MUTABLE_ITERABLE every copy gets Variance.OUT, while for
                    // MUTABLE_LIST or any other kind it gets INVARIANT.
                    TypeParameterImpl copy = new TypeParameterImpl(classScope, parameter.typeName,
                            !ObjectsUtil.equal(classKind, MutableCollectionKinds.MUTABLE_ITERATOR) && !ObjectsUtil.equal(classKind, MutableCollectionKinds.MUTABLE_ITERABLE) ? Variance.INVARIANT : Variance.OUT);
                    // Each copy's upperBounds becomes a one-element list holding the default
                    // bound.
                    copy.upperBounds = AspectRatioMatrix.listOf(StandardTypes.DEFAULT_UPPER_BOUND);
                    typeParameterMapper2.add(copy);
                }
                return typeParameterMapper2;
            }
            default: {
                RuntimeClass runtimeClass;
                SerializerDescriptor classKind2 = this.kind;
                RuntimeClass baseClass = this.type;
                PairSerializer classScope2 = (PairSerializer) obj;
                classScope2.getClass();
                // Each mutable kind maps to a JDK interface that is resolved into a class:
                // MUTABLE_COLLECTION to Iterable, MUTABLE_LIST and MUTABLE_SET to Collection, and
                // MUTABLE_LIST_ITERATOR to Iterator. A null resolution throws
                // KotlinReflectionInternalError instead of going on without the extra class.
                if (ObjectsUtil.equal(classKind2, MutableCollectionKinds.MUTABLE_COLLECTION)) {
                    KotlinType iterableType = ErrorMessages.kotlinTypeOf(Iterable.class, ProxyResult.DEFAULT);
                    TypeConverters typeParameterMapper3 = ErrorMessages.converters;
                    RuntimeClass iterableClass = ((AbstractType) typeParameterMapper3.resolveType(iterableType)).getFqName();
                    if (iterableClass != null) {
                        runtimeClass = iterableClass;
                    } else {
                        throw new KotlinReflectionInternalError(HashUtils2.buildMessage(typeParameterMapper3, Iterable.class, new StringBuilder("No mutable collection class found: ")));
                    }
                } else if (ObjectsUtil.equal(classKind2, MutableCollectionKinds.MUTABLE_LIST)) {
                    KotlinType collectionType = ErrorMessages.kotlinTypeOf(Collection.class, ProxyResult.DEFAULT);
                    TypeConverters typeParameterMapper4 = ErrorMessages.converters;
                    RuntimeClass collectionClass = ((AbstractType) typeParameterMapper4.resolveType(collectionType)).getFqName();
                    if (collectionClass != null) {
                        runtimeClass = collectionClass;
                    } else {
                        throw new KotlinReflectionInternalError(HashUtils2.buildMessage(typeParameterMapper4, Collection.class, new StringBuilder("No mutable collection class found: ")));
                    }
                } else if (ObjectsUtil.equal(classKind2, MutableCollectionKinds.MUTABLE_SET)) {
                    KotlinType collectionType2 = ErrorMessages.kotlinTypeOf(Collection.class, ProxyResult.DEFAULT);
                    TypeConverters typeParameterMapper5 = ErrorMessages.converters;
                    RuntimeClass mapClass = ((AbstractType) typeParameterMapper5.resolveType(collectionType2)).getFqName();
                    if (mapClass != null) {
                        runtimeClass = mapClass;
                    } else {
                        throw new KotlinReflectionInternalError(HashUtils2.buildMessage(typeParameterMapper5, Collection.class, new StringBuilder("No mutable collection class found: ")));
                    }
                } else if (ObjectsUtil.equal(classKind2, MutableCollectionKinds.MUTABLE_LIST_ITERATOR)) {
                    KotlinType iteratorType = ErrorMessages.kotlinTypeOf(Iterator.class, ProxyResult.DEFAULT);
                    TypeConverters typeParameterMapper6 = ErrorMessages.converters;
                    RuntimeClass collectionClass2 = ((AbstractType) typeParameterMapper6.resolveType(iteratorType)).getFqName();
                    if (collectionClass2 != null) {
                        runtimeClass = collectionClass2;
                    } else {
                        throw new KotlinReflectionInternalError(HashUtils2.buildMessage(typeParameterMapper6, Iterator.class, new StringBuilder("No mutable collection class found: ")));
                    }
                } else {
                    // Any other kind leaves runtimeClass null when it is handed to listOfNotNull
                    // below.
                    runtimeClass = null;
                }
                // The type arguments come from the scope's own type parameters, not from the
                // class, and each becomes a projection of a type made from that parameter.
                Iterable delegatedClassScope = classScope2.typeParameters;
                ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(delegatedClassScope, 10));
                Iterator valueItr = delegatedClassScope.iterator();
                while (valueItr.hasNext()) {
                    TypeParameterImpl descriptor = (TypeParameterImpl) valueItr.next();
                    ProxyResult typeParameterMapper7 = ProxyResult.DEFAULT;
                    list.add(IoUtils.toProjection(NameResolver.createType(descriptor, null, 7)));
                }
                // baseClass is listed before runtimeClass, so the base class's type comes first,
                // and every type built below shares the one argument list.
                ArrayList<RuntimeClass> arrayList = ArrayCopyUtil.listOfNotNull(new RuntimeClass[]{baseClass, runtimeClass});
                ArrayList coreType = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
                Iterator coreTypeItr = arrayList.iterator();
                while (coreTypeItr.hasNext()) {
                    RuntimeClass apply = (RuntimeClass) coreTypeItr.next();
                    // Example: kind MUTABLE_LIST with scope parameter T gives the base class
                    // applied to T, followed by the resolved Collection class applied to T.
                    coreType.add(NameResolver.createType(apply, list, 6));
                }
                return coreType;
            }
        }
    }
}
