/*
 * Orders views by their ItemLayoutParams: every unpinned view sorts before every pinned one, and
 * within the same pinned state lower order values come first. Views whose layout params are not
 * ItemLayoutParams throw ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class LayoutParamsComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        View arg1 = (View) obj;
        View arg2 = (View) obj2;
        ItemLayoutParams lp1 = (ItemLayoutParams) arg1.getLayoutParams();
        ItemLayoutParams lp2 = (ItemLayoutParams) arg2.getLayoutParams();
        int result = 1;
        if (lp1.pinned != lp2.pinned) {
            boolean pinned = lp1.pinned;
            if (!pinned) {
                result = -1;
            }
            return result;
        }
        return lp1.order - lp2.order;
    }
}
