/*
 * Resumption state for AiBeautyPretreatmentHelper.runStage, with a BitmapResult slot.
 * invokeSuspend stores the value, sets the sign bit of label and re-enters runStage, returning its
 * outcome unwrapped.
 */
package unnamed;

public final class UpdateContinuation extends InterceptedContinuation {
    public BitmapResult bitmapResult;
    public Object result;
    public int label;
    public final AiBeautyPretreatmentHelper owner;

    public UpdateContinuation(AiBeautyPretreatmentHelper owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStage(null, null, this);
    }
}
