/*
 * Suspend lambda that tests whether an integer is positive. invoke uses create to build a fresh
 * coroutine holding the number, then runs its body at once with the unit value. The body first
 * passes its resume value to AppUtils3.unwrapAndThrow, then returns threshold > 0; 3 gives true,
 * while 0 or -2 give false.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ThresholdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int threshold;

    public ThresholdCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches the value-plus-continuation shape of invoke.
        ThresholdCoroutine coroutine = new ThresholdCoroutine(2, completion);
        coroutine.threshold = ((Number)value).intValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        ThresholdCoroutine coroutine = (ThresholdCoroutine)this.create(Integer.valueOf(intValue), (Continuation)p2);
        return coroutine.invokeSuspend(UnitObject.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils3.unwrapAndThrow(result);
        return threshold > 0;
    }
}
