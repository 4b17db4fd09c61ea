// Stand-in for kotlin-reflect (Variance) internals that MultiRoleAdapter case computeProjection names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

/** A projection's variance; variance is the library's own constant. */
public enum ClassifierType {
    INVARIANT(Variance.INVARIANT),
    IN_VARIANCE(Variance.IN_VARIANCE),
    OUT_VARIANCE(Variance.OUT_VARIANCE);

    public final Variance variance;

    ClassifierType(Variance variance) {
        this.variance = variance;
    }
}
