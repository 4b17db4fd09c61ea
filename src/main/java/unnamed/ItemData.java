// Stand-in for AndroidX fragment special-effects internals that TaskRunnable case 13 names (via FragmentTransitionEffect); nothing in the app creates that case.
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** One fragment operation: its fragment, final state and the effects still running for it. */
public class ItemData {
    public OperationFragment fragment;
    public int finalState;
    public final ArrayList effects = new ArrayList();

    public void completeEffect(SpecialEffect effect) {
        effects.remove(effect);
    }
}
