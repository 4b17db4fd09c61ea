// Stand-in for androidx.core internals (ViewCompat's map of running view animators) that ItemComparator case 5 names; nothing in the app creates that case.
package unnamed;

import java.util.WeakHashMap;

/**
 * The running property animators of views, by view.
 */
public final class ViewCompatState {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
