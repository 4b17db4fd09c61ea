/*
 * A Function picked by mode: mode 0 reads the b field of an element, and every other mode returns
 * the number of one bits in an Integer.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzoh;

import java.util.function.Function;

public final class FunctionSelector implements Function {
    public static final FunctionSelector FIELD_EXTRACTOR = new FunctionSelector(0);
    public static final FunctionSelector BIT_COUNTER = new FunctionSelector(1);
    public static final FunctionSelector BIT_COUNTER_ALT = new FunctionSelector(2);
    public final int mode;

    public FunctionSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object param) {
        switch (mode) {
            case 0: {
                zzoh element = (zzoh) param;
                return element.b;
            }
            case 1: {
                // Example: 11 (binary 1011) yields 3. A negative value counts its sign bit too, so
                // -1 yields 32. Modes 1 and above behave identically.
                int numberOfOneBits = Integer.bitCount((Integer) param);
                return new Integer(numberOfOneBits);
            }
            default: {
                int numberOfOneBits = Integer.bitCount((Integer) param);
                return new Integer(numberOfOneBits);
            }
        }
    }
}
