/*
 * Coroutine continuation for CropTouchController.animateToRect. Its fields carry animation state
 * such as start and end transforms, positions, timing and the interpolator, along with the resume
 * label. invokeSuspend stores the resumed result, sets the sign bit of label, and calls
 * animateToRect again with this object.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

public final class SuspendLambdaState2 extends InterceptedContinuation {
    public boolean done;
    public long durationNanos;
    public int fromIndex;
    public int toIndex;
    public long startNanos;
    public float startRotation;
    public float startScale;
    public float endRotation;
    public float endScale;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float progress;
    public ImageTransform startTransform;
    public ImageTransform endTransform;
    public CropResult cropResult;
    public LinearInterpolator interpolator;
    public Object result;
    public int label;
    public final CropTouchController lifecycleReceiver;

    public SuspendLambdaState2(CropTouchController lifecycleReceiver2, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        lifecycleReceiver = lifecycleReceiver2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while leaving the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.lifecycleReceiver.animateToRect(null, null, false, this);
    }
}
