// Stand-in for AndroidX fragment special-effects internals that TaskRunnable case 13 names (via FragmentTransitionEffect); nothing in the app creates that case.
package unnamed;

import android.view.ViewGroup;

/** One effect of a fragment operation: started and, if cancelled, ended on the container. */
public abstract class SpecialEffect {
    public void startEffect(ViewGroup container) {
    }

    public void endEffect(ViewGroup container) {
    }
}
