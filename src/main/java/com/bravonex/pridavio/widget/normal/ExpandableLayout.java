/*
 * Folds a body child open and shut vertically by animating its layout height between 0 and its
 * measured content height. setExpanded records the new state and tells the listener at once. When
 * the animation ends, its listener returns the body to wrap-content and hides it if the layout is
 * collapsed by then.
 */
package com.bravonex.pridavio.widget.normal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lornenor.pictureeditor.photoeditor.R;

/**
 * A header that stays and a body (the child with id expandLayout) that folds open and shut
 * vertically. It starts collapsed; the listener hears each change of state as it begins.
 */
public class ExpandableLayout extends LinearLayout {

    public interface OnExpandListener {
        void onExpandChanged(ExpandableLayout layout, boolean expanded);
    }

    public boolean expanded;
    public ValueAnimator animator;
    public OnExpandListener listener;
    public long duration = 300L;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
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
        View body = findViewById(R.id.expandLayout);
        return body != null ? body : (getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null);
    }

    public final void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * True only while an animation started by setExpanded is running.
     */
    public final boolean isAnimating() {
        return animator != null && animator.isRunning();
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
        // Cancelling also runs the old animator's end listener, which resets the body's height and
        // visibility before the new animation picks its start height.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            body.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            body.setVisibility(expand ? View.VISIBLE : View.GONE);
            body.requestLayout();
            return;
        }
        // Measures with an exact width and an unspecified height to get the body's full content
        // height, even while it is gone.
        body.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = body.getMeasuredHeight();
        // Collapsing starts from the height currently shown, so a 200 px body shrinks from 200 to
        // 0.
        int from = expand ? 0 : body.getHeight();
        int to = expand ? full : 0;
        body.getLayoutParams().height = from;
        // The body is visible in both directions so it can be seen shrinking too.
        body.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            body.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            body.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                body.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Reads the expanded field at the end rather than the captured direction, so a
                // later call's state wins.
                body.setVisibility(expanded ? View.VISIBLE : View.GONE);
                body.requestLayout();
            }
        });
        animator.start();
    }
}
