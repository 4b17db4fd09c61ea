/*
 * A transition made of child transitions, run either all at once or one after another depending on
 * playTogether. Setters forward each setting to every current child. changeFlags records which of
 * interpolator, pause, epicenter and propagation were set, so addTransition can repeat them on
 * children added later. The set's start delay is not pushed to children when it is set, but is
 * folded into their delays when animators are created. start attaches one shared
 * TransitionListener to all children and stores their count in startedCount.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionSet extends Transition {
    /**
     * Bit mask of settings already applied to the set: 1 is interpolator, 2 is pause, 4 is
     * epicenter callback and 8 is propagation.
     */
    public int changeFlags;
    public ArrayList transitions;
    /**
     * True runs all children together; false chains them so that each one starts when the previous
     * one ends.
     */
    public boolean playTogether;
    public boolean started;
    public int startedCount;

    @Override
    public final void setPropagation(AppHelpers appHelpers) {
        changeFlags |= 8;
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) transitions.get(i)).setPropagation(appHelpers);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        changeFlags |= 1;
        ArrayList arrayList = transitions;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Transition) transitions.get(i)).setInterpolator(timeInterpolator);
            }
        }
        // The set keeps its own interpolator as well, so addTransition can pass it to children
        // added later.
        interpolator = timeInterpolator;
    }

    @Override
    public final void setEpicenterCallback(SwitchDelegate switchDelegate) {
        super.setEpicenterCallback(switchDelegate);
        changeFlags = 4 | changeFlags;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); i++) {
                ((Transition) transitions.get(i)).setEpicenterCallback(switchDelegate);
            }
        }
    }

    @Override
    public final void pause() {
        changeFlags = 2 | changeFlags;
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) transitions.get(i)).pause();
        }
    }

    @Override
    public final void setStartDelay(long j) {
        // Only the set's own delay changes here; createAnimators later adds it to the children's
        // delays.
        startDelay = j;
    }

    @Override
    public final String toStringWithIndent(String str) {
        String stringWithIndent = super.toStringWithIndent(str);
        for (int i = 0; i < transitions.size(); i++) {
            stringWithIndent = HashUtils2.q(stringWithIndent, "\n")
                    .append(((Transition) transitions.get(i)).toStringWithIndent(str.concat("  "))).toString();
        }
        return stringWithIndent;
    }

    public final void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        long j = duration;
        // A negative duration is not passed on, so the child keeps its own.
        if (j >= 0) {
            transition.setDuration(j);
        }
        if ((changeFlags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((changeFlags & 2) != 0) {
            transition.pause();
        }
        if ((changeFlags & 4) != 0) {
            transition.setEpicenterCallback(epicenterCallback);
        }
        if ((changeFlags & 8) != 0) {
            // Propagation is repeated on the new child as setPropagation(null), not as the value
            // that was given to the set.
            transition.setPropagation(null);
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Children capture values only for views that both the set and the child target, and each
        // child that captures is added to transitionValues.values.
        if (isValidTarget(view)) {
            for (Transition transition : (ArrayList<Transition>) transitions) {
                if (transition.isValidTarget(view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.values.add(transition);
                }
            }
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) transitions.get(i)).cancel();
        }
    }

    @Override
    public final void forwardValues(TransitionValues transitionValues) {
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) transitions.get(i)).forwardValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            for (Transition transition : (ArrayList<Transition>) transitions) {
                if (transition.isValidTarget(view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.values.add(transition);
                }
            }
        }
    }

    @Override
    public final Transition clone() {
        // Each child is cloned and reparented to the copy, so the copy and the original never
        // share a child instance.
        TransitionSet transitionSet = (TransitionSet) super.clone();
        transitionSet.transitions = new ArrayList();
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            Transition clone = ((Transition) transitions.get(i)).clone();
            transitionSet.transitions.add(clone);
            clone.parent = transitionSet;
        }
        return transitionSet;
    }

    @Override
    public final void createAnimators(ViewGroup viewGroup, ProPurchaseManager productPurchaser, ProPurchaseManager productPurchaser2, ArrayList arrayList, ArrayList arrayList2) {
        long j = startDelay;
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            Transition transition = (Transition) transitions.get(i);
            // The set's delay applies to every child when they play together, but only to the
            // first child in a sequence. For example, a set delay of 100 with a child delay of 50
            // gives 150, and a child with no delay gets 100.
            if (j > 0 && (playTogether || i == 0)) {
                long j2 = transition.startDelay;
                if (j2 > 0) {
                    transition.setStartDelay(j2 + j);
                } else {
                    transition.setStartDelay(j);
                }
            }
            transition.createAnimators(viewGroup, productPurchaser, productPurchaser2, arrayList, arrayList2);
        }
    }

    @Override
    public final void addTarget(View view) {
        super.addTarget(view);
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) transitions.get(i)).addTarget(view);
        }
    }

    @Override
    public final void removeTarget(View view) {
        super.removeTarget(view);
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) transitions.get(i)).removeTarget(view);
        }
    }

    @Override
    public final void start() {
        // An empty set still reports start and then end straight away, so listeners waiting for
        // the end are told.
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        // One listener, pointing back to this set, is shared by all children.
        TransitionListener transitionListener = new TransitionListener();
        transitionListener.transition = this;
        for (Transition transition : (ArrayList<Transition>) transitions) {
            transition.addListener(transitionListener);
        }
        startedCount = transitions.size();
        if (!playTogether) {
            // Sequential mode: each transition starts the next one when it ends.
            for (int i = 1; i < transitions.size(); i++) {
                Transition transition2 = (Transition) transitions.get(i - 1);
                Transition transition3 = (Transition) transitions.get(i);
                // Each child gets a listener holding the next child. For children A, B and C, A
                // links to B and B links to C, and only A is started here.
                transition2.addListener(new TransitionListener(1, transition3));
            }
            Transition transition4 = (Transition) transitions.get(0);
            if (transition4 != null) {
                transition4.start();
                return;
            }
            return;
        }
        for (Transition transition5 : (ArrayList<Transition>) transitions) {
            transition5.start();
        }
    }

    @Override
    public final void setDuration(long j) {
        duration = j;
        // A negative duration is stored on the set but is not forwarded to children.
        if (j >= 0) {
            ArrayList arrayList = transitions;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Transition) transitions.get(i)).setDuration(j);
                }
            }
        }
    }
}
