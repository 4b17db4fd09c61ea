// Stand-in for kotlin-reflect (TypeProjectionImpl) internals that MultiRoleAdapter case computeProjection names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;

/** A type argument: a type with its variance (invariant when none is given). */
public class Projection extends TypeProjectionImpl {
    public Projection(KotlinType type) {
        super(type);
    }

    public Projection(KotlinType type, ClassifierType variance) {
        super(variance.variance, type);
    }
}
