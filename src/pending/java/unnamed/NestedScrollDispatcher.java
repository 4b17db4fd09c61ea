/*
 * Nested scrolling helper for a child ViewGroup. startScroll walks up the parent chain until a
 * parent accepts, and records it in touchParent for type 0 or nonTouchParent for type 1.
 * dispatchPreScroll, dispatchScroll and dispatchPreFling forward amounts to that recorded parent;
 * stopScroll notifies it and clears the record. NestedScrollCallbacks parents get the typed calls,
 * plain ViewParents are called only for type 0, and an AbstractMethodError from them is caught.
 * The dispatch methods report window offsets as how far the view moved during the call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Objects;

public final class NestedScrollDispatcher {
    /**
     * Gates every dispatch and the start walk; stopScroll does not check it.
     */
    public boolean scrollingEnabled;
    public ViewParent nonTouchParent;
    public ViewParent touchParent;
    /**
     * Scratch pair created on first need and reused whenever a caller passes no consumed array, so
     * its contents are overwritten by the next such call.
     */
    public int[] scrollConsumed;
    public final ViewGroup view;

    public final boolean dispatchPreFling(float velocityX, float velocityY) {
        if (this.scrollingEnabled) {
            ViewParent parent = getScrollingParent(0);
            if (parent != null) {
                try {
                    return parent.onNestedPreFling(this.view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    // The parent lacks the method at runtime; the error is caught and the fling
                    // reported as not consumed.
                    Objects.toString(parent);
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when the parent consumed some distance on either axis. For example, dx=0,
     * dy=30 with the parent taking 12 leaves consumed = {0, 12} and returns true.
     */
    public final boolean dispatchPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        boolean consumedAny = true;
        if (this.scrollingEnabled) {
            ViewParent parent = getScrollingParent(type);
            if (parent != null) {
                if (dx != 0 || dy != 0) {
                    ViewGroup viewGroup = this.view;
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        // The location is taken before the call so the parent's reaction can be
                        // measured as a delta afterwards.
                        viewGroup.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    if (consumed == null) {
                        if (this.scrollConsumed == null) {
                            this.scrollConsumed = new int[2];
                        }
                        consumed = this.scrollConsumed;
                    }
                    // Zeroed before each call, whether the array is the caller's or the scratch
                    // one, so it holds only what this parent reports.
                    consumed[0] = 0;
                    consumed[1] = 0;
                    if (parent instanceof NestedScrollCallbacks) {
                        ((NestedScrollCallbacks) parent).onNestedPreScroll(viewGroup, dx, dy, consumed, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedPreScroll(viewGroup, dx, dy, consumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                        }
                    }
                    if (offsetInWindow != null) {
                        viewGroup.getLocationInWindow(offsetInWindow);
                        // For example, a view at y=200 that the parent moves to y=170 reports
                        // offsetInWindow[1] = -30.
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }
                    if (consumed[0] == 0) {
                        if (consumed[1] == 0) {
                            consumedAny = false;
                        }
                    }
                    return consumedAny;
                } else if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns true whenever a call was dispatched, whether or not anything was consumed.
     */
    public final boolean dispatchScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (this.scrollingEnabled) {
            ViewParent parent = getScrollingParent(type);
            if (parent != null) {
                if (!(dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0)) {
                    ViewGroup viewGroup = this.view;
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        viewGroup.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    // Only the scratch array is zeroed here; a caller's array keeps its values,
                    // and the non-reporting branch below adds to them.
                    if (consumed == null) {
                        if (this.scrollConsumed == null) {
                            this.scrollConsumed = new int[2];
                        }
                        consumed = this.scrollConsumed;
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }
                    // Only ViewContract2 parents receive the consumed array.
                    if (parent instanceof ViewContract2) {
                        ((ViewContract2) parent).onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                    } else {
                        // Parents without consumption reporting are assumed to take all of the unconsumed distance
                        consumed[0] = consumed[0] + dxUnconsumed;
                        consumed[1] = consumed[1] + dyUnconsumed;
                        if (parent instanceof NestedScrollCallbacks) {
                            ((NestedScrollCallbacks) parent).onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                        } else if (type == 0) {
                            try {
                                parent.onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parent);
                            }
                        }
                    }
                    if (offsetInWindow != null) {
                        viewGroup.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }
                    return true;
                } else if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Type 0 maps to touchParent and type 1 to nonTouchParent; any other type gives null, so the
     * dispatch methods do nothing for it.
     */
    public final ViewParent getScrollingParent(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return this.nonTouchParent;
        }
        return this.touchParent;
    }

    public final boolean hasScrollingParent(int type) {
        return getScrollingParent(type) != null;
    }

    public final boolean startScroll(int axes, int type) {
        boolean accepted = false;
        // A parent already recorded for this type makes the call return true without asking again.
        if (hasScrollingParent(type)) {
            return true;
        }
        if (this.scrollingEnabled) {
            ViewGroup viewGroup = this.view;
            View child = viewGroup;
            // child tracks the direct child of the parent being asked, moving up one level
            // whenever a parent declines and is itself a View.
            for (ViewParent parent = viewGroup.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof NestedScrollCallbacks) {
                    accepted = ((NestedScrollCallbacks) parent).onStartNestedScroll(child, viewGroup, axes, type);
                } else if (type == 0) {
                    try {
                        accepted = parent.onStartNestedScroll(child, viewGroup, axes);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }
                if (accepted) {
                    if (type == 0) {
                        // Recording the parent lets later dispatches and stopScroll reach it
                        // without another walk.
                        this.touchParent = parent;
                    } else if (type == 1) {
                        this.nonTouchParent = parent;
                    }
                    if (parent instanceof NestedScrollCallbacks) {
                        ((NestedScrollCallbacks) parent).onNestedScrollAccepted(child, viewGroup, axes, type);
                        return true;
                    } else if (type == 0) {
                        try {
                            parent.onNestedScrollAccepted(child, viewGroup, axes);
                            return true;
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else if (parent instanceof View) {
                    child = (View) parent;
                }
            }
        }
        return false;
    }

    /**
     * The recorded parent for the type is notified and then cleared, so the next startScroll walks
     * the chain again; with no parent recorded nothing happens.
     */
    public final void stopScroll(int type) {
        ViewParent parent = getScrollingParent(type);
        if (parent != null) {
            if (parent instanceof NestedScrollCallbacks) {
                ((NestedScrollCallbacks) parent).onStopNestedScroll(type, this.view);
            } else if (type == 0) {
                try {
                    parent.onStopNestedScroll(this.view);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
            if (type == 0) {
                this.touchParent = null;
            } else if (type == 1) {
                this.nonTouchParent = null;
            }
        }
    }

    public NestedScrollDispatcher(ViewGroup viewGroup) {
        this.view = viewGroup;
    }
}
