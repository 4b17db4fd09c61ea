/*
 * Resumes the handler's emitItem: it stores the result it is resumed with and sets the sign bit of
 * state before calling emitItem again with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation extends InterceptedContinuation {
    public Object result;
    public final AiImageTaskHandler handler;
    public int state;

    public ResultContinuation(AiImageTaskHandler aiImageTaskHandler, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.handler = aiImageTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.handler.emitItem(null, null, this);
    }
}
