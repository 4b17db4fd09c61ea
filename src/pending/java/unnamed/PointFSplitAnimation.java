/*
 * Animates a point whose x and y come from two separate float animations. Setting progress moves
 * both child animations and stores their values as the current point. Computing the value applies
 * the optional x and y evaluators to each child's current keyframe, falling back per axis to the
 * stored point. The returned PointF is a reused field, overwritten on every call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public final class PointFSplitAnimation extends i30 {
   public qk3 xEvaluator;
   public qk3 yEvaluator;
   public final PointF currentPoint = new PointF();
   public final PointF resultPoint = new PointF();
   public final ll2 xAnimation;
   public final ll2 yAnimation;

   public PointFSplitAnimation(ll2 xAnimation, ll2 yAnimation) {
      super(Collections.emptyList());
      this.xAnimation = xAnimation;
      this.yAnimation = yAnimation;
      // Runs i with the inherited d at once, so both child animations and the stored point are set
      // before the first read.
      this.i(this.d);
   }

   public final PointF computeValue() {
      Float yValue = null;
      Float xValue;
      if (this.xEvaluator != null) {
         i30 animation = this.xAnimation;
         v14 keyframe = animation.c.h();
         if (keyframe != null) {
            Float endFrame = keyframe.h;
            float startFrame = keyframe.g;
            // The end frame falls back to the start frame when the keyframe has none.
            xValue = (Float) this.xEvaluator.t(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) keyframe.b, (Float) keyframe.c, animation.c(), animation.d(), animation.d);
         } else {
            xValue = null;
         }
      } else {
         xValue = null;
      }

      if (this.yEvaluator != null) {
         i30 animation = this.yAnimation;
         v14 keyframe = animation.c.h();
         if (keyframe != null) {
            Float endFrame = keyframe.h;
            float startFrame = keyframe.g;
            yValue = (Float) this.yEvaluator.t(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) keyframe.b, (Float) keyframe.c, animation.c(), animation.d(), animation.d);
         }
      }

      PointF current = this.currentPoint;
      PointF result = this.resultPoint;
      // Each axis takes the evaluator's value when one is set and yields a value, else the point
      // stored by i. E.g. if only an x evaluator is set and returns 5, with a stored point of (2,
      // 7), the result is (5, 7).
      if (xValue == null) {
         result.set(current.x, 0.0F);
      } else {
         result.set(xValue.floatValue(), 0.0F);
      }

      if (yValue == null) {
         result.set(result.x, current.y);
         return result;
      }

      result.set(result.x, yValue.floatValue());
      return result;
   }

   @Override
   public final Object e() {
      return this.computeValue();
   }

   @Override
   public final Object f(v14 keyframe, float progress) {
      return this.computeValue();
   }

   @Override
   public final void i(float progress) {
      // Both children get the same progress before their values are read, so the stored point
      // never mixes two progress values.
      this.xAnimation.i(progress);
      this.yAnimation.i(progress);
      float x = (Float) this.xAnimation.e();
      float y = (Float) this.yAnimation.e();
      this.currentPoint.set(x, y);

      for (int index = 0; index < super.a.size(); ++index) {
         ((e30) super.a.get(index)).a();
      }

   }
}
