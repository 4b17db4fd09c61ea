/*
 * Keeps the bitmaps, session and state across suspensions in Hub.processAcne; invokeSuspend
 * records the result, sets label's sign bit and calls processAcne on the stored Hub with this
 * object.
 */
package unnamed;

import android.graphics.Bitmap;

// Hub.processAcne 的协程状态
public final class ResumeContinuation3 extends Continuation22 {
    public Bitmap srcBitmap;
    public Dataset session;
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    public AiBeautyState state;
    public Object result;
    public int label;

    public final Hub helper;

    public ResumeContinuation3(Hub helper, Continuation22 completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.processAcne(null, this, null);
    }
}
