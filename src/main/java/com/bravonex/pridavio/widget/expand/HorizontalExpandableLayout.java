package com.bravonex.pridavio.widget.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.ExpandAnimationListener;
import unnamed.ExpandAnimatorListener;
import unnamed.ExpandState;

/**
 * A header that stays and a body (the child with id ll_container) that folds open and shut
 * sideways. It starts collapsed; the listener hears each change of state as it begins. The body's
 * width follows the animation (ExpandAnimationListener, into state); animating is set while it runs
 * (ExpandAnimatorListener), whose end gives the body back its own width.
 */
public class HorizontalExpandableLayout extends LinearLayout {

    public interface OnExpandListener {
        void onExpandChanged(HorizontalExpandableLayout layout, boolean expanded);
    }

    public boolean expanded;
    public boolean animating;
    public final ExpandState state = new ExpandState();
    public ValueAnimator animator;
    public OnExpandListener listener;
    public long duration = 300L;

    public HorizontalExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View body = getBody();
        if (body != null) {
            body.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    public final View getBody() {
        View body = findViewById(R.id.ll_container);
        return body != null ? body : (getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null);
    }

    public final void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final boolean isAnimating() {
        return animating;
    }

    public final void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        if (listener != null) {
            listener.onExpandChanged(this, expand);
        }
        final View body = getBody();
        if (body == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            body.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            body.setVisibility(expand ? View.VISIBLE : View.GONE);
            body.requestLayout();
            return;
        }
        body.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        int full = body.getMeasuredWidth();
        int from = expand ? 0 : body.getWidth();
        int to = expand ? full : 0;
        body.getLayoutParams().width = from;
        body.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        state.expanded = true;
        animator.addUpdateListener(new ExpandAnimationListener(expand ? 0 : 1, state, body, this));
        animator.addListener(new ExpandAnimatorListener(expand ? 0 : 1, state, body, this));
        animator.start();
    }

    /** A step of the animation: the body takes the width reached. */
    public static void applyChildWidth(HorizontalExpandableLayout layout, View body, int width) {
        body.getLayoutParams().width = width;
    }

    /** The animation's end: the body takes its own width again, and shows only when expanded. */
    public static void finishAnimation(HorizontalExpandableLayout layout, View body) {
        body.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        body.setVisibility(layout.expanded ? View.VISIBLE : View.GONE);
        body.requestLayout();
    }
}
