/*
 * Continuation for AiBeautyPretreatmentHelper.processBlackEye: invokeSuspend stores the result,
 * sets the top bit of label and re-enters processBlackEye with null arguments and this
 * continuation. The bitmap, dataset, filter and int fields are extra storage carried in this
 * object next to label and result.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ProcessingContinuation extends InterceptedContinuation {
    public Bitmap bitmapA;
    public Bitmap bitmapB;
    public Bitmap bitmapC;
    public Bitmap bitmapD;
    public int label;
    public Dataset mask;
    public WeightedFilter layer;
    public BitmapResult filterState;
    public AiBeautyState processor;
    public Object result;
    public int savedInt;
    public final AiBeautyPretreatmentHelper owner;
    public Dataset overlay;

    public ProcessingContinuation(AiBeautyPretreatmentHelper aiBeautyHelper, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = aiBeautyHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AiBeautyPretreatmentHelper.processBlackEye(this.owner, null, null, null, this);
    }
}
