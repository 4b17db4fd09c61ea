/*
 * Suspend lambda with two behaviours chosen by `mode`. Mode 0 runs `CohortAnalytics.logDauEvents`;
 * a failure is only logged under the "CohortAnalytics" tag and never rethrown. Any other mode
 * initializes MMKV for the context and times it. It wraps either a `TimedPath` (root directory and
 * elapsed time) or the failure in an `Outcome` and publishes that to `MmkvInitState.result`.
 * `create` makes a fresh instance of the same mode carrying the scope value. `invoke` runs that
 * instance's body straight away; the body has no suspension points and returns unit.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public final class DauRevisitCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final Context context;
    public Object scopeValue;

    public final int mode;

    public DauRevisitCoroutine(Context context, int i, Continuation2 completion) {
        super(2, completion);
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object scopeValue, Continuation2 completion) {
        switch (mode) {
            case 0: {
                var coroutine = new DauRevisitCoroutine(context, 0, completion);
                coroutine.scopeValue = scopeValue;
                return coroutine;
            }
            default: {
                var coroutine = new DauRevisitCoroutine(context, 1, completion);
                coroutine.scopeValue = scopeValue;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        var unit = UnitObject.instance;
        CoroutineScope2 scope = (CoroutineScope2) p1;
        Continuation2 completion = (Continuation2) p2;
        switch (mode) {
            case 0: {
                ((DauRevisitCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((DauRevisitCoroutine) create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var unit = UnitObject.instance;
        Context context = this.context;
        CoroutineScope2 scope = (CoroutineScope2) this.scopeValue;
        switch (mode) {
            case 0: {
                // A failed incoming result is rethrown here before any work starts.
                AppUtils3.unwrapAndThrow(result);
                Object outcome;
                try {
                    int[] windowDays = CohortAnalytics.dauWindowDays;
                    CohortAnalytics.logDauEvents(context);
                    outcome = unit;
                } catch (Throwable throwable) {
                    outcome = new FailureResult(throwable);
                }
                Throwable error = Outcome.exceptionOf(outcome);
                if (error != null) {
                    Logger2.log("CohortAnalytics", "scanDauRevisit failed: " + error.getMessage());
                }
                return unit;
            }
            default: {
                AppUtils3.unwrapAndThrow(result);
                StateCell state = MmkvInitState.result;
                Object outcome;
                try {
                    long start = Clock2.now();
                    String rootDir = MMKV.b(context, new ContextDelegate(context, 21));
                    // An empty root directory counts as failure. The exception is caught below and
                    // stored as a `FailureResult`.
                    if (rootDir.length() == 0) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    outcome = new TimedPath(rootDir, DurationUtils.elapsedSince(start));
                } catch (Throwable throwable) {
                    outcome = new FailureResult(throwable);
                }
                Outcome wrapped = new Outcome(outcome);
                // The cell is set only while it still holds null, so a later run never replaces a
                // result already published.
                state.compareAndSet(null, wrapped);
                return unit;
            }
        }
    }
}
