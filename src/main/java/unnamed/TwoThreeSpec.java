/*
 * A FloatIntValue singleton holding 0.6666667f and 9, serialized as a Kotlin object by an
 * ObjectSerializer. The serializer is created lazily on the first serializer() call. Every
 * TwoThreeSpec compares equal and shares one constant hash code.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public final class TwoThreeSpec extends FloatIntValue {
    public static final TwoThreeSpec INSTANCE = new TwoThreeSpec(0.6666667f, 9);
    /**
     * In PUBLICATION mode several threads may build the serializer at once, but only the first
     * published value is kept and returned.
     */
    public static final Lazy SERIALIZER_LAZY = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.TwoThree", INSTANCE, new Annotation[0]));

    @Override
    public final boolean equals(Object obj) {
        // True for the same object or any other TwoThreeSpec, so even instances made through the
        // public constructor with other values equal INSTANCE.
        if (this != obj) {
            if (!(obj instanceof TwoThreeSpec)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 691706907;
    }

    public final Serializer serializer() {
        return (Serializer) SERIALIZER_LAZY.getValue();
    }

    @Override
    public final String toString() {
        return "TwoThree";
    }

    public TwoThreeSpec(float f, int i) {
        super(f, i);
    }
}
