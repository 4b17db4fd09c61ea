package com.bravonex.pridavio.widget.proview;

import android.view.animation.AnimationUtils;

/**
 * One slide of the benefit carousel: the rows move up by one slot over the view's animDuration,
 * a step per frame (task, posted on itemsLayout) timed on the frames' clock, as the view
 * animations are (AnimationUtils); the benefit coming to the top grows into view
 * through mOnTransformItem (0 to 1), and at the end it is the shown one.
 */
public final class ItemAnimator {
    public final ItemGroupView groupView;
    public final float distance;
    public final int nextIndex;
    public long startTime;
    public float moved;
    public final Runnable task = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public ItemAnimator(ItemGroupView groupView, float distance, int nextIndex) {
        this.groupView = groupView;
        this.distance = distance;
        this.nextIndex = nextIndex;
    }

    public void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        moved = 0.0f;
        groupView.itemsLayout.postOnAnimation(task);
    }

    public void step() {
        long duration = Math.max(1L, groupView.animDuration);
        float fraction = Math.min(1.0f, (AnimationUtils.currentAnimationTimeMillis() - startTime) / (float) duration);
        float target = -distance * fraction;
        groupView.offsetItems(target - moved);
        moved = target;
        if (groupView.mOnTransformItem != null) {
            groupView.mOnTransformItem.onSizeChanged(fraction, nextIndex);
        }
        if (fraction < 1.0f) {
            groupView.itemsLayout.postOnAnimation(task);
        } else {
            groupView.currentIndex = nextIndex;
        }
    }
}
