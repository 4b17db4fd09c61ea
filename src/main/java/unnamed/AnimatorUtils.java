/*
 * Reports an AnimatorSet's total duration, start delay included, through one shared INSTANCE.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorUtils {
    
    public static final AnimatorUtils INSTANCE = new AnimatorUtils();
    
    public final long getDuration(AnimatorSet animatorSet) {
        return animatorSet.getTotalDuration();
    }
}
