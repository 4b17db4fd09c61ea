/*
 * An immutable float and int pair, exposed through ScaledValue as value() and getIndex();
 * subclasses supply everything else.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public abstract class FloatIntValue implements ScaledValue {
    public static final SerializerHolder4 Companion = new SerializerHolder4();
    /**
     * Computed at most once per successful publication: PUBLICATION mode may run the initializer
     * on several threads, but only the first result is kept.
     */
    public static final Lazy lazyDefault = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ScaledValue.Companion.serializer());

    public final float floatValue;
    public final int intValue;

    public FloatIntValue(float floatValue, int intValue) {
        this.floatValue = floatValue;
        this.intValue = intValue;
    }

    @Override
    public final float value() {
        return this.floatValue;
    }

    @Override
    public final int getIndex() {
        return this.intValue;
    }
}
