/*
 * Continuation for RewardAdTask's awaitAdShown: resuming stores the result, sets the top bit of
 * label, and calls awaitAdShown again through _access$awaitAdShown with this object as its
 * continuation.
 */
package unnamed;

public final class AwaitAdShownContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final RewardAdTask owner;

    public AwaitAdShownContinuation(RewardAdTask owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return RewardAdTask._access$awaitAdShown(owner, this);
    }
}
