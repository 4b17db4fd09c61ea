/*
 * No-op base for Animator.AnimatorListener: start, cancel and repeat do nothing, repeat cannot be
 * overridden, and subclasses supply onAnimationEnd.
 */
package unnamed;

import android.animation.Animator;

public abstract class AnimatorAdapter implements Animator.AnimatorListener {
   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }
}
