/*
 * Starts a pending transition on a scene root just before the root's next draw. It is registered
 * as both a pre-draw and an attach-state listener, and removes itself on the first callback.
 * onPreDraw adds the transition to the root's running list and pairs captured start and end values
 * by the transition's match order. It then cancels or drops conflicting animators in the same
 * window and lets the transition build and run its animators. onViewDetachedFromWindow instead
 * drops the pending root, calls x on every transition running there, then h(true) on this one.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;

public final class TransitionPreDrawListener
implements ViewTreeObserver.OnPreDrawListener,
View.OnAttachStateChangeListener {
    /**
     * Both callbacks read this field and sceneRoot without null checks, so both must be set before
     * the listener is registered.
     */
    public o27 transition;
    public ViewGroup sceneRoot;

    @Override
    public final boolean onPreDraw() {
        o27 transition = this.transition;
        ViewGroup viewGroup = this.sceneRoot;
        // Removing both listeners first makes this a one-shot callback, even when it returns
        // early.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // If the root is no longer pending, for example after onViewDetachedFromWindow removed it,
        // nothing starts and the frame still draws.
        if (!TransitionRegistry.pendingRoots.remove(viewGroup)) {
            return true;
        }
        HashArrayMap running = TransitionRegistry.runningTransitions();
        ArrayList list = (ArrayList) running.get(viewGroup);
        ArrayList previous;
        // previous is copied before this transition is added, so only transitions already running
        // on the root receive x. Later changes to the live list do not affect that loop.
        if (list == null) {
            list = new ArrayList<>();
            running.put(viewGroup, list);
            previous = null;
        } else if (list.size() > 0) {
            previous = new ArrayList<>(list);
        } else {
            previous = null;
        }
        list.add(transition);
        // The finish listener gets the running map and is added before g is called on the root.
        transition.a(new TransitionFinishListener(this, running));
        transition.g(viewGroup, false);
        if (previous != null) {
            for (o27 other : (ArrayList<o27>) previous) {
                other.x(viewGroup);
            }
        }
        // k and l are rebuilt as parallel lists: index i of k holds start values and index i of l
        // the paired end values. A null stands for a missing side.
        transition.k = new ArrayList<>();
        transition.l = new ArrayList<>();
        ValuesMaps startMaps = transition.g;
        ValuesMaps endMaps = transition.h;
        // These are copies of the captured view maps. Each successful pairing removes the entries
        // from both copies, so a view matched by an earlier order is never paired again.
        BaseArrayMap unmatchedStart = new HashArrayMap((HashArrayMap) startMaps.viewValues);
        BaseArrayMap unmatchedEnd = new HashArrayMap((HashArrayMap) endMaps.viewValues);
        // pair start and end values using each configured match order in turn
        int n = 0;
        while (true) {
            int[] matchOrder = transition.j;
            if (n >= matchOrder.length) {
                break;
            }
            // Value 1 pairs by the same view, 2 by name, 3 by view id and 4 by item id; any other
            // value is ignored. A pair needs t to accept both views and both views to still have
            // unmatched values.
            int match = matchOrder[n];
            if (match != 1) {
                if (match != 2) {
                    if (match != 3) {
                        if (match == 4) {
                            ShaderCache startItems = (ShaderCache) startMaps.itemIdValues;
                            ShaderCache endItems = (ShaderCache) endMaps.itemIdValues;
                            int count = startItems.size();
                            for (int k = 0; k < count; k++) {
                                View startView = (View) startItems.valueAt(k);
                                if (startView != null && transition.t(startView)) {
                                    View endView = (View) endItems.get(startItems.keyAt(k));
                                    if (endView != null && transition.t(endView)) {
                                        w27 startValues = (w27) unmatchedStart.get(startView);
                                        w27 endValues = (w27) unmatchedEnd.get(endView);
                                        if (startValues != null && endValues != null) {
                                            transition.k.add(startValues);
                                            transition.l.add(endValues);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        SparseArray startIds = (SparseArray) startMaps.idValues;
                        SparseArray endIds = (SparseArray) endMaps.idValues;
                        int count = startIds.size();
                        for (int k = 0; k < count; k++) {
                            View startView = (View) startIds.valueAt(k);
                            if (startView != null && transition.t(startView)) {
                                View endView = (View) endIds.get(startIds.keyAt(k));
                                if (endView != null && transition.t(endView)) {
                                    w27 startValues = (w27) unmatchedStart.get(startView);
                                    w27 endValues = (w27) unmatchedEnd.get(endView);
                                    if (startValues != null && endValues != null) {
                                        transition.k.add(startValues);
                                        transition.l.add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    BaseArrayMap startNames = (HashArrayMap) startMaps.nameValues;
                    BaseArrayMap endNames = (HashArrayMap) endMaps.nameValues;
                    int count = startNames.size;
                    for (int k = 0; k < count; k++) {
                        View startView = (View) startNames.valueAt(k);
                        if (startView != null && transition.t(startView)) {
                            View endView = (View) endNames.get(startNames.keyAt(k));
                            if (endView != null && transition.t(endView)) {
                                w27 startValues = (w27) unmatchedStart.get(startView);
                                w27 endValues = (w27) unmatchedEnd.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.k.add(startValues);
                                    transition.l.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // The loop walks backwards because removeAt shrinks unmatchedStart. The end entry
                // for the view is taken out before t checks its b, so an end value rejected here
                // is not offered again later.
                for (int k = unmatchedStart.size - 1; k >= 0; k--) {
                    View view = (View) unmatchedStart.keyAt(k);
                    if (view != null && transition.t(view)) {
                        w27 endValues = (w27) unmatchedEnd.remove(view);
                        if (endValues != null && transition.t(endValues.b)) {
                            w27 startValues = (w27) unmatchedStart.removeAt(k);
                            transition.k.add(startValues);
                            transition.l.add(endValues);
                        }
                    }
                }
            }
            n++;
        }
        // Leftovers stay one-sided: each remaining start value accepted by t gets a null end, then
        // each remaining end value gets a null start, so k and l keep the same length.
        for (int k = 0; k < unmatchedStart.size; k++) {
            w27 startValues = (w27) unmatchedStart.valueAt(k);
            if (transition.t(startValues.b)) {
                transition.k.add(startValues);
                transition.l.add(null);
            }
        }
        for (int k = 0; k < unmatchedEnd.size; k++) {
            w27 endValues = (w27) unmatchedEnd.valueAt(k);
            if (transition.t(endValues.b)) {
                transition.l.add(endValues);
                transition.k.add(null);
            }
        }
        BaseArrayMap runningAnimators = o27.o();
        // The walk runs from the last index down because entries may be removed from
        // runningAnimators during it.
        int count = runningAnimators.size;
        ViewCompatStrategy strategy = ViewTransitionCompat.strategy;
        WindowId windowId = viewGroup.getWindowId();
        // cancel or drop animators in this window whose target values changed
        for (int k = count - 1; k >= 0; k--) {
            Animator animator = (Animator) runningAnimators.keyAt(k);
            if (animator != null) {
                ItemViewInfo info = (ItemViewInfo) runningAnimators.get(animator);
                if (info != null) {
                    View itemView = info.itemView;
                    // Only animators with an item view whose window id equals this root's window
                    // id are considered.
                    if (itemView != null && info.callback.windowId.equals(windowId)) {
                        w27 oldValues = info.style;
                        w27 startValues = transition.q(itemView, true);
                        w27 endValues = transition.n(itemView, true);
                        // When neither lookup finds values, the end value captured for the item
                        // view in h.viewValues is used instead.
                        if (startValues == null && endValues == null) {
                            endValues = (w27) ((HashArrayMap) transition.h.viewValues).get(itemView);
                        }
                        // If options.r reports a difference between the animator's old values and
                        // the new end values, an animator that is neither started nor running is
                        // just removed from the map. A started or running one is cancelled.
                        if ((startValues != null || endValues != null) && info.options.r(oldValues, endValues)) {
                            if (!animator.isRunning() && !animator.isStarted()) {
                                runningAnimators.remove(animator);
                            } else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
        }
        // With pairs built and conflicts handled, the transition's k method receives the root,
        // both value maps and the paired lists, then y is called. Returning true lets the frame
        // draw.
        transition.k(viewGroup, transition.g, transition.h, transition.k, transition.l);
        transition.y();
        return true;
    }

    /**
     * Attaching needs no action; only detaching cancels the pending start.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        View viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // Taking the root out of pendingRoots makes any later onPreDraw for it return early.
        TransitionRegistry.pendingRoots.remove(viewGroup);
        ArrayList list = (ArrayList) TransitionRegistry.runningTransitions().get(viewGroup);
        if (list != null && list.size() > 0) {
            for (o27 other : (ArrayList<o27>) list) {
                other.x(viewGroup);
            }
        }
        // Finally h(true) is called on the transition that was waiting to start.
        this.transition.h(true);
    }
}
