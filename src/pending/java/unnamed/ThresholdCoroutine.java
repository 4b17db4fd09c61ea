package unnamed;

public final class ThresholdCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public int threshold;

    public ThresholdCoroutine(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each call gets a fresh instance, so the stored threshold is never shared.
        ThresholdCoroutine coroutine = new ThresholdCoroutine(2, completion);
        coroutine.threshold = ((Number)value).intValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        ThresholdCoroutine coroutine = (ThresholdCoroutine)this.create(Integer.valueOf(intValue), (Continuation2)p2);
        return coroutine.invokeSuspend(UnitObject.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the comparison. Success yields Boolean true only for
        // a threshold above zero.
        FunctionLibrary.unwrapAndThrow(result);
        return threshold > 0;
    }
}
