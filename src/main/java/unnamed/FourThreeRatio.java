/*
 * Singleton ratio value carrying the float 4/3 and the int 6, with a serializer that writes the
 * shared INSTANCE under a fixed serial name.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.functions.Function0;
import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.LazyThreadSafetyMode;

@SerializedWith
public final class FourThreeRatio extends FloatIntValue {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Any FourThreeRatio equals any other, whatever values it was built with. This matches
            // the constant hash code below.
            return !(o instanceof FourThreeRatio) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return 315229135;
    }

    @Override
    public final String toString() {
        return "FourThree";
    }
    
    public FourThreeRatio(float ratioFloat, int ratioInt) {
        super(ratioFloat, ratioInt);
    }

    static {
        FourThreeRatio imageRatio = new FourThreeRatio(4.0F / 3, 6);
        INSTANCE = imageRatio;
        Function0 factory = () -> new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.FourThree", FourThreeRatio.INSTANCE, new Annotation[0]);
        // PUBLICATION mode lets threads race to build the serializer, but all of them see the
        // first stored one. The factory reads INSTANCE, which is assigned just above.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    public static final Lazy serializerLazy;
    public static final FourThreeRatio INSTANCE;
}
