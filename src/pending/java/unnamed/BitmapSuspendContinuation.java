/*
 * Continuation for the owner's suspending processDoubleChin. invokeSuspend stores the resumed
 * value, sets the top bit of resumeFlags, and calls processDoubleChin again with this object.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapSuspendContinuation extends o11 {

    public Object result;
    public FaceLandmarkInfo scope;
    public BitmapResult state;
    public PrefsStore inputA;
    public PrefsStore inputB;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Bitmap maskBitmap;
    public int index;
    public int resumeFlags;
    public final AiBeautyPretreatmentHelper owner;

    public BitmapSuspendContinuation(AiBeautyPretreatmentHelper owner, o11 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend function
        this.resumeFlags |= Integer.MIN_VALUE;
        // All three arguments are null on re-entry, and the call's result is returned as is.
        return this.owner.processDoubleChin(null, null, null, this);
    }
}
