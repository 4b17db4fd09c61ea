/*
 * Suspend-state holder for AiBeautyPretreatmentHelper.processSmooth. Its fields keep values across
 * suspension points, and invokeSuspend stores the resumed result and calls back into processSmooth
 * with this object.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapProcessingContinuation extends InterceptedContinuation {
    public int suspendFlags;
    public PretreatmentRequest request;
    public ModelSession session;
    public FaceDetectResult faceResult;
    public TextureHolder texture;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public int step;
    public Object pendingResult;
    public final AiBeautyPretreatmentHelper owner;

    public BitmapProcessingContinuation(AiBeautyPretreatmentHelper aiBeautyPretreatmentHelper, InterceptedContinuation completion) {
        super(completion);
        this.owner = aiBeautyPretreatmentHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        // processSmooth is re-entered with null arguments and this object. The sign bit set in
        // suspendFlags marks this call as a resumption rather than a first call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return AiBeautyPretreatmentHelper.processSmooth(this.owner, null, null, this);
    }
}
