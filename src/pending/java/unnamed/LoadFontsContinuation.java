/*
 * Saves a Throwable, label and result between suspensions; resuming stores the result, sets
 * label's top bit and re-enters SuspendUtils.invokeCatch with this object.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class LoadFontsContinuation extends InterceptedContinuation {
    public Throwable L$0;
    public int label;
    public Object result;

    public LoadFontsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendUtils.invokeCatch(null, null, null, this);
    }
}
