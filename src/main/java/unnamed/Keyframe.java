package unnamed;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * A value span between two frames. Progress on the 0 to 1 scale is derived from the frames on
 * first use and then cached.
 */
public class Keyframe {
    public final LottieComposition animation;
    public float startProgress;
    public float endProgress;

    public final Object startValue;
    public Object endValue;

    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator xInterpolator;

    public final float startFrame;
    public Float endFrame;

    public float startValueCache = -3987645.8f;
    public float endValueCache = -3987645.8f;

    public int startFrameCache = 784923401;
    public int endFrameCache = 784923401;
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Constant keyframe: the same value at both ends and no animation, so progress always covers 0
     * to 1.
     */
    public Keyframe(Object obj) {
        // Float.MIN_VALUE marks progress as not computed yet. It is the smallest positive float,
        // not a negative number.
        this.endProgress = Float.MIN_VALUE;
        this.startProgress = Float.MIN_VALUE;
        this.animation = null;
        this.startValue = obj;
        this.endValue = obj;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    public Keyframe(LottieComposition animation, Object startValue, Object endValue, BaseInterpolator startInterpolator, float startFrame, Float endFrame) {
        this.endProgress = Float.MIN_VALUE;
        this.startProgress = Float.MIN_VALUE;
        this.animation = animation;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition animation, Object startValue, Object endValue, Interpolator startInterpolator, Interpolator endInterpolator, Interpolator xInterpolator, float startFrame, Float endFrame) {
        this.endProgress = Float.MIN_VALUE;
        this.startProgress = Float.MIN_VALUE;
        this.animation = animation;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.xInterpolator = xInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * No end frame is given, so getEndProgress reports 1 for this keyframe.
     */
    public Keyframe(LottieComposition animation, Object startValue, Object endValue, BaseInterpolator endInterpolator, BaseInterpolator xInterpolator, float startFrame) {
        this.endProgress = Float.MIN_VALUE;
        this.startProgress = Float.MIN_VALUE;
        this.animation = animation;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.xInterpolator = xInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Object startValue, Object endValue) {
        this.endProgress = Float.MIN_VALUE;
        this.startProgress = Float.MIN_VALUE;
        this.animation = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    public float getStartProgress() {
        // Without an animation the keyframe covers the full range from 0.
        if (this.animation == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // With animation.l=0, animation.m=60 and startFrame 15, this gives 15/60 = 0.25.
            this.startProgress = (this.startFrame - this.animation.getStartFrame()) / (this.animation.getEndFrame() - this.animation.getStartFrame());
        }
        return this.startProgress;
    }

    public float getEndProgress() {
        if (this.animation == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Continuing that example with endFrame 30: 0.25 + (30-15)/60 = 0.5.
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / (this.animation.getEndFrame() - this.animation.getStartFrame()));
            }
        }
        return this.endProgress;
    }

    /**
     * Static only when no start, end or x interpolator is set.
     */
    public boolean isStatic() {
        return this.startInterpolator == null && this.endInterpolator == null && this.xInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.startInterpolator + '}';
    }
}
