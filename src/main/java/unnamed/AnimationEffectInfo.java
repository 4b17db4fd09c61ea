// Stand-in for AndroidX fragment special-effects internals that TaskRunnable case 13 names (via FragmentTransitionEffect); nothing in the app creates that case.
package unnamed;

import android.content.Context;

/** The animation info of one fragment operation. */
public class AnimationEffectInfo {
    public Object operation;
    public AnimationHolder animation;

    public AnimationEffectInfo(Object operation) {
        this.operation = operation;
    }

    /** True when the operation does not change the view's visibility. */
    public boolean isVisibilityUnchanged() {
        return false;
    }

    public AnimationHolder getAnimation(Context context) {
        return animation;
    }
}
