/*
 * Bridges a completion object to the h0 base class. Results arriving through t are re-dispatched
 * via the completion's interceptor, while results through u resume the completion directly, both
 * after CanvasUtils.unwrapInlineValue. getCallerFrame exposes the completion only when it is also
 * a b31, and N returns true unconditionally.
 */
package unnamed;

public class CoroutineContinuation extends h0 implements b31 {
    public final n11 completion;

    public CoroutineContinuation(n11 continuation, p21 context) {
        super(context, true);
        this.completion = continuation;
    }

    @Override
    public final boolean N() {
        return true;
    }

    public void onCancel() {
    }

    @Override
    public final b31 getCallerFrame() {
        n11 continuation = this.completion;
        if (continuation instanceof b31) {
            return (b31) continuation;
        }
        return null;
    }

    @Override
    public void t(Object obj) {
        n11 intercept = ContinuationIntercept.intercept(this.completion);
        Object obj2 = CanvasUtils.unwrapInlineValue(obj);
        MiscUtils.resumeWithDispatch(intercept, obj2);
    }

    @Override
    public void u(Object obj) {
        this.completion.resumeWith(CanvasUtils.unwrapInlineValue(obj));
    }
}
