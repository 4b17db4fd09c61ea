// Stand-in for AndroidX fragment special-effects internals that TaskRunnable case 13 names (via FragmentTransitionEffect); nothing in the app creates that case.
package unnamed;

import android.view.View;

/** The fragment of an operation, as its special effects see it: its view. */
public class OperationFragment {
    public View view;
}
