/*
 * One coroutine class whose variant field, set at construction, chooses among five behaviours.
 * create makes a fresh instance of the same variant that holds the argument in last, and invoke
 * runs that instance through invokeSuspend straight away. Variant 0 rethrows the held throwable.
 * Variants 1 and 2 return a boolean test of the held value. Variant 3 only casts its string.
 * Variant 4 serialises the pending task map and saves it when it has changed.
 */
package unnamed;

import com.bramerel.baseutils.mmkv.MmkvInitializer$InitingState;

import java.util.concurrent.ConcurrentHashMap;

public final class PortraitRecordCoroutine extends SuspendLambda2 implements TwoArgFunction {
    public Object last;
    /**
     * Values 0 to 3 select their own branch; any other value falls to the default branch and
     * behaves as variant 4 in create, invoke and invokeSuspend.
     */
    public final int variant;

    public PortraitRecordCoroutine(int i, Continuation2 continuation2, int i2) {
        super(i, continuation2);
        this.variant = i2;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch (this.variant) {
            case 0:
                PortraitRecordCoroutine portraitRecordCoroutine = new PortraitRecordCoroutine(2, continuation, 0);
                portraitRecordCoroutine.last = value;
                return portraitRecordCoroutine;
            case 1:
                PortraitRecordCoroutine portraitRecordCoroutine2 = new PortraitRecordCoroutine(2, continuation, 1);
                portraitRecordCoroutine2.last = value;
                return portraitRecordCoroutine2;
            case 2:
                PortraitRecordCoroutine portraitRecordCoroutine3 = new PortraitRecordCoroutine(2, continuation, 2);
                portraitRecordCoroutine3.last = ((ResultBox) value).value;
                return portraitRecordCoroutine3;
            case 3:
                PortraitRecordCoroutine portraitRecordCoroutine4 = new PortraitRecordCoroutine(2, continuation, 3);
                portraitRecordCoroutine4.last = value;
                return portraitRecordCoroutine4;
            default:
                PortraitRecordCoroutine portraitRecordCoroutine5 = new PortraitRecordCoroutine(2, continuation, 4);
                portraitRecordCoroutine5.last = value;
                return portraitRecordCoroutine5;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int i = this.variant;
        UnitObject unitObject = UnitObject.INSTANCE;
        switch (i) {
            case 0:
                ((PortraitRecordCoroutine) create((Throwable) value, (Continuation2) continuation)).invokeSuspend(unitObject);
                throw null;
            case 1:
                return ((PortraitRecordCoroutine) create((PortraitResult) value, (Continuation2) continuation)).invokeSuspend(unitObject);
            case 2:
                Object obj = ((ResultBox) value).value;
                Continuation2 continuation2 = (Continuation2) continuation;
                // Builds the instance directly instead of through create, with the same effect:
                // the ResultBox's inner value is stored in last.
                PortraitRecordCoroutine portraitRecordCoroutine2 = new PortraitRecordCoroutine(2, continuation2, 2);
                portraitRecordCoroutine2.last = obj;
                return portraitRecordCoroutine2.invokeSuspend(unitObject);
            case 3:
                ((PortraitRecordCoroutine) create((String) value, (Continuation2) continuation)).invokeSuspend(unitObject);
                // Variants 3 and 4 return Unit whatever invokeSuspend gave back.
                return unitObject;
            default:
                ((PortraitRecordCoroutine) create((CoroutineScope2) value, (Continuation2) continuation)).invokeSuspend(unitObject);
                return unitObject;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.variant;
            UnitObject unitObject = UnitObject.INSTANCE;
            switch (i) {
                case 0:
                    ResultChecks.throwOnFailure(obj);
                    throw (Throwable) this.last;
                case 1:
                    ResultChecks.throwOnFailure(obj);
                    // True unless the held PortraitResult is a ThrowableWrapper.
                    return !(((PortraitResult) this.last) instanceof ThrowableWrapper);
                case 2: {
                    Object picInfo = this.last;
                    ResultChecks.throwOnFailure(obj);
                    // True unless the exception held in the stored result is an MmkvInitializer
                    // InitingState; a value with no exception gives true.
                    return !(ResultBox.exceptionOf(picInfo) instanceof MmkvInitializer$InitingState);
                }
                case 3: {
                    ResultChecks.throwOnFailure(obj);
                    String str = (String) this.last;
                    return unitObject;
                }
                default: {
                    CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.last;
                    ResultChecks.throwOnFailure(obj);
                    ConcurrentHashMap concurrentHashMap = SelectImagePresenter.pendingTasks;
                    // An empty map is not encoded, and the saved record is left as it is.
                    if (!concurrentHashMap.isEmpty()) {
                        Object obj2;
                        try {
                            // An encoding error is caught as a FailureResult, and the next step
                            // turns it into null so nothing is saved.
                            obj2 = JsonHolder.json.encode(new MapReducer(PortraitKeyFilter.INSTANCE, PortraitValueSelector.INSTANCE, 1), concurrentHashMap);
                        } catch (Throwable th) {
                            obj2 = new FailureResult(th);
                        }
                        String str2 = (String) (obj2 instanceof FailureResult ? null : obj2);
                        // Persist the record only when it differs from the last saved one
                        if (str2 != null && !str2.equals(SelectImagePresenter.currentPath)) {
                            // The cached path is updated before the write, so a later identical
                            // encoding is skipped.
                            SelectImagePresenter.currentPath = str2;
                            FontDescriptor.putString("image_portrait_record", str2);
                        }
                    }
                    return unitObject;
                }
            }
        } catch (Throwable th2) {
            // Throwables from any branch, including checked ones, are rethrown unchanged.
            throw rethrow(th2);
        }
    }

    // Rethrows checked throwables without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
