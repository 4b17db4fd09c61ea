/*
 * Declares the steps of a nested scroll between views: start and accept, pre-scroll with a
 * consumed array, dispatch of consumed and unconsumed deltas, and stop.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void stopNestedScroll(int type, View view);

    void dispatchNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(View view, View view2, int axes, int type);

    void onNestedScrollAccepted(View view, View view2, int axes, int type);

    void onNestedPreScroll(View view, int dx, int dy, int[] consumed, int type);
}
