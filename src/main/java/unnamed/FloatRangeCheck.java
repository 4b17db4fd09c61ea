/*
 * Acts as a one-argument Kotlin function that ignores its argument's value and reports whether the
 * stored float lies strictly between 0 and 1.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FloatRangeCheck extends Lambda implements Function1 {
    public final float value;

    public FloatRangeCheck(float f) {
        super(1);
        value = f;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is only required to be a number.
        ((Number) obj).floatValue();
        float f = this.value;

        // The range test is inclusive, and then the endpoints are removed. For example, 0.5 gives
        // true, while 0.0 and 1.0 give false. NaN fails the range test.
        if (0.0d <= f && f <= 1.0d) {
            Float[] fArr = {0.0f, 1.0f};

            if (!ArraysKt.contains(fArr, f)) {
                return true;
            }
        }
        return false;
    }
}
