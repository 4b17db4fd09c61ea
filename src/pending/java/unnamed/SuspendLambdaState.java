/*
 * Resumption state for AiBeautyPresenter.loadAndProcessBitmap, holding the result, label and
 * fields it uses across suspensions.
 */
package unnamed;

public final class SuspendLambdaState extends InterceptedContinuation {
    public boolean savedFlag;
    public int count;
    public FaceLandmarkInfo job;
    public final AiBeautyPresenter outer;
    public Object result;
    public int label;
    public AiBeautyPresenter owner;

    public SuspendLambdaState(AiBeautyPresenter presenter, InterceptedContinuation completion) {
        super(completion);
        this.outer = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before loadAndProcessBitmap is re-entered with this state
        // and the stored result.
        this.label |= Integer.MIN_VALUE;
        Object result1 = AiBeautyPresenter.loadAndProcessBitmap(this.outer, null, this);
        return result1;
    }
}
