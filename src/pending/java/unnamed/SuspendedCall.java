/*
 * Holds the label, last result, request and amount for a suspended verifyDownloadedSize call.
 */
package unnamed;

public final class SuspendedCall extends InterceptedContinuation {
    public int label;
    public Object result;
    public DataInitializer request;
    public Double amount;

    public SuspendedCall(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters verifyDownloadedSize with this object as its
        // only non-null argument.
        this.label |= Integer.MIN_VALUE;
        return DownloadFileCoroutine.verifyDownloadedSize(null, null, null, null, this);
    }
}
