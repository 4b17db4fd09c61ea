/*
 * Tracks, per View, whether each child of a VirtualLayoutManager is entering, inside, leaving or
 * outside the screen. Each update call moves a child along DISAPPEARED, APPEARING, APPEARED,
 * DISAPPEARING and back. The layout direction decides which screen edge counts as entering.
 * getState answers for any view and treats an unseen one as DISAPPEARED.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public final class VisibilityTracker {
    
    /**
     * layoutManager and states must be assigned before update or getState is called.
     */
    public VirtualLayoutManager layoutManager;
    
    /* screen height in pixels, read from the first child */
    public int screenHeight;
    
    /* view state map */
    public ArrayMapCompat states;
    
    public final VisibilityState getState(View child) {
        BaseArrayMap map = this.states;
        // A view seen for the first time is stored as DISAPPEARED, so later calls compare against
        // a known state.
        if (!map.containsKey(child)) {
            VisibilityState disappeared = VisibilityState.DISAPPEARED;
            map.put(child, disappeared);
            return disappeared;
        }
        return (VisibilityState) map.get(child);
    }
    
    public final void update() {
        BaseArrayMap map = this.states;
        VirtualLayoutManager views = this.layoutManager;
        for (int i = 0; i < views.getChildCount(); i++) {
            View childView = views.getChildAt(i);
            // The height is read once, from the first child seen, and then kept.
            if (screenHeight == 0) {
                screenHeight = childView.getContext().getResources().getDisplayMetrics().heightPixels;
            }
            // Direction 1 treats a child crossing the top edge as leaving and one crossing the
            // bottom edge as entering; any other direction swaps the two edges.
            if (views.getVirtualLayoutDirection() == 1) {
                if (childView.getTop() <= 0 && childView.getBottom() >= 0 && getState(childView) == VisibilityState.APPEARED) {
                    if (getState(childView) != VisibilityState.DISAPPEARING) {
                        map.put(childView, VisibilityState.DISAPPEARING);
                    }
                } else if (childView.getTop() <= screenHeight && childView.getBottom() >= screenHeight && getState(childView) == VisibilityState.DISAPPEARED) {
                    if (getState(childView) != VisibilityState.APPEARING) {
                        map.put(childView, VisibilityState.APPEARING);
                    }
                }
            } else {
                if (childView.getTop() <= 0 && childView.getBottom() >= 0 && getState(childView) == VisibilityState.DISAPPEARED) {
                    if (getState(childView) != VisibilityState.APPEARING) {
                        map.put(childView, VisibilityState.APPEARING);
                    }
                } else if (childView.getTop() <= screenHeight && childView.getBottom() >= screenHeight && getState(childView) == VisibilityState.APPEARED) {
                    if (getState(childView) != VisibilityState.DISAPPEARING) {
                        map.put(childView, VisibilityState.DISAPPEARING);
                    }
                }
            }
            // Fully on screen moves a child one step toward APPEARED, and fully off screen moves
            // it one step toward DISAPPEARED. A child still crossing an edge keeps its state here.
            // Example with height 2000: a DISAPPEARED child at 100..400 becomes APPEARING on one
            // update and APPEARED on the next. A child whose top is exactly 0 can match both the
            // edge test above and this one, and so advance twice in one call.
            if (childView.getTop() >= 0 && childView.getBottom() <= screenHeight) {
                
                if (getState(childView) == VisibilityState.DISAPPEARED) {
                    if (getState(childView) != VisibilityState.APPEARING) {
                        map.put(childView, VisibilityState.APPEARING);
                    }
                } else if (getState(childView) == VisibilityState.APPEARING) {
                    if (getState(childView) != VisibilityState.APPEARED) {
                        map.put(childView, VisibilityState.APPEARED);
                    }
                }
            } else if (childView.getBottom() <= 0 || childView.getTop() >= screenHeight) {
                if (getState(childView) == VisibilityState.APPEARED) {
                    if (getState(childView) != VisibilityState.DISAPPEARING) {
                        map.put(childView, VisibilityState.DISAPPEARING);
                    }
                } else if (getState(childView) == VisibilityState.DISAPPEARING) {                    
                    if (getState(childView) != VisibilityState.DISAPPEARED) {
                        map.put(childView, VisibilityState.DISAPPEARED);
                    }
                }
            }
        }
    }
}
