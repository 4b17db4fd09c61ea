// Stand-in for kotlin-reflect internals that AppHelpers.isNullableReachable/isSubtypeWithCheck name; nothing in the app calls it.
package unnamed;

import java.util.Collection;

public interface TypeSystemContext {
    boolean isMarkedNullable(TypeNode type);

    boolean isClassType(TypeNode type);

    boolean isNullableMarker(TypeNode type);

    Collection supertypes(TypeConstructor constructor);

    TypeConstructor typeConstructor(TypeNode type);

    boolean isErrorType(TypeNode type);

    void checkType(TypeNode type);

    boolean areEqualConstructors(TypeConstructor a, TypeConstructor b);
}
