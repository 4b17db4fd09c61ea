/*
 * Runs a fragment view's animation as one effect of a larger transition, and every path reports
 * back through ItemData.completeEffect. startEffect finishes at once when visibility is unchanged.
 * Otherwise it plays the animation and finishes straight away. When the operation's finalState is
 * 1, it keeps the view attached to its container during a wrapped animation whose listener
 * receives the item, container and view. endEffect stops the animation and releases the view from
 * the container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class FragmentTransitionEffect extends SpecialEffect {
    public final AnimationEffectInfo transition;
    /** The same info, under the name TaskRunnable case 13 reads. */
    public final AnimationEffectInfo info;

    public FragmentTransitionEffect(AnimationEffectInfo transition) {
        this.transition = transition;
        this.info = transition;
    }

    @Override
    public final void endEffect(ViewGroup viewGroup) {
        viewGroup.getClass();
        AnimationEffectInfo info = this.transition;
        ItemData itemData = (ItemData) info.operation;
        View view = itemData.fragment.view;
        // The animation is cleared before endViewTransition so that the container stops holding a
        // view that is still animating.
        view.clearAnimation();
        viewGroup.endViewTransition(view);
        itemData.completeEffect(this);
        if (FragmentDebug.isLoggable(2)) {
            itemData.toString();
        }
    }

    @Override
    public final void startEffect(ViewGroup viewGroup) {
        viewGroup.getClass();
        AnimationEffectInfo info = this.transition;
        ItemData itemData = (ItemData) info.operation;
        // When visibility does not change there is nothing to animate, so the effect completes
        // immediately.
        if (info.isVisibilityUnchanged()) {
            itemData.completeEffect(this);
            return;
        }
        Context context = viewGroup.getContext();
        View view = itemData.fragment.view;
        context.getClass();
        AnimationHolder holder = info.getAnimation(context);
        if (holder != null) {
            Animation animation = (Animation) holder.animation;
            if (animation != null) {
                // Any finalState other than 1 starts the animation and completes the effect
                // without waiting for it to end.
                if (itemData.finalState != 1) {
                    view.startAnimation(animation);
                    itemData.completeEffect(this);
                    return;
                }
                // startViewTransition keeps the view drawn inside the container while it animates,
                // until endViewTransition is called.
                viewGroup.startViewTransition(view);
                DelayedAnimationSet delayedAnimationSet = new DelayedAnimationSet(animation, viewGroup, view);
                delayedAnimationSet.setAnimationListener(new ViewAnimationListener(itemData, viewGroup, view, this));
                view.startAnimation(delayedAnimationSet);
                if (FragmentDebug.isLoggable(2)) {
                    itemData.toString();
                }
                return;
            }
            // Reached when a holder exists but its animation is null.
            MultiFunctionAdapter.throwIllegalState("Required value was null.");
            return;
        }
        // Reached when getAnimation returns no holder at all.
        MultiFunctionAdapter.throwIllegalState("Required value was null.");
    }
}
