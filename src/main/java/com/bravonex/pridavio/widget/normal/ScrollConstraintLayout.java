/*
 * A panel that slides vertically by setting its own translationY between minOffset and maxOffset,
 * driven by nested scrolls from a scrolling child. Pre-scroll distance moves the panel first, and
 * distance the child leaves unconsumed moves it afterwards. When a nested scroll stops, the panel
 * animates to whichever end is nearer the midpoint. Each offset change recomputes a background
 * alpha that rises as the panel moves up, and it reports the visible height to the listener. The
 * offset, disable flag and alpha are saved into and restored from a Bundle.
 */
package com.bravonex.pridavio.widget.normal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AnimatorCallback;
import unnamed.SliderListener;
import unnamed.DensityUtils;

public class ScrollConstraintLayout
        extends ConstraintLayout
        implements NestedScrollingParent3 {

    public static final int DEFAULT_SCROLL_TYPE = 0;

    /**
     * Highest position, attribute index 4, default 0; the background is fully opaque here.
     */
    public final int minOffset;
    /**
     * Lowest position, attribute index 3, default 140 dp; the background alpha is 51 here.
     */
    public final int maxOffset;
    public float scrollOffset;
    /**
     * Attribute index 0, added to the reported height; the listener also gets the height without
     * it.
     */
    public final int offsetAdjust;
    public int currentBgColorAlpha;
    public boolean touchLocked;
    /**
     * Set by every pre-fling. A nested scroll that starts while it is set marks
     * nestedScrollActive, which freezes the panel until the second stop after it.
     */
    public boolean flingPending = false;
    public boolean nestedScrollActive = false;
    public boolean disableScroll = false;
    /**
     * Attribute index 2, default true: the alpha background goes on this view, otherwise on the
     * view given to setBackgroundView.
     */
    public final boolean backgroundOnSelf;
    public SliderListener scrollListener;
    public final Drawable background;
    public View backgroundView;

    public ScrollConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ScrollConstraintLayout, 0, 0);
        maxOffset = a.getDimensionPixelSize(
                3,
                DensityUtils.dpToPx(context, 140)
        );
        minOffset = a.getDimensionPixelSize(
                4,
                0
        );
        int start = a.getDimensionPixelSize(1, 0);
        offsetAdjust = a.getDimensionPixelSize(0,0);
        backgroundOnSelf = a.getBoolean(2,true);
        a.recycle();
        background = getResources().getDrawable(R.drawable.bg_editfragment_topr16_black, null);
        ViewConfiguration vc = ViewConfiguration.get(context);
        int touchSlop = vc.getScaledTouchSlop();
        // Goes through setScrollOffset so translation and alpha match the start attribute; a start
        // of 0 equals the field default and returns there without updating.
        setScrollOffset(start);
    }

    public void setBackgroundView(View v) {
        backgroundView = v;
        updateBackgroundAlpha();
    }

    public void setScrollType(int scrollType) {

    }

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    public int getCurrentBgColorAlpha() {
        return  currentBgColorAlpha;
    }

    public void setScrollLayoutListener(SliderListener scrollLayoutListener) {
        scrollListener = scrollLayoutListener;
        if (scrollListener != null) {
            // Reports the current height at once: with maxOffset 420, offset 100 and adjust 20 the
            // listener gets 340 and 320.
            int height = (int) (maxOffset - scrollOffset + offsetAdjust);
            scrollListener.onHeightChanged(height, height - offsetAdjust, currentBgColorAlpha);
        }

    }

    public int getCurrentHeight() {
        return (int)(getMeasuredHeight() - getTranslationY());
    }

    public float getDy() {
        return maxOffset - scrollOffset;
    }

    public int getMaxTranslationY() {
        return maxOffset - minOffset;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While locked, every touch is swallowed before it reaches the children.
        if (touchLocked) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only scrolls with a vertical axis are accepted; the fling flags change side state but
        // not the answer.
        boolean accepted = (axes & View.SCROLL_AXIS_VERTICAL) != 0;
        if (flingPending) {
            nestedScrollActive = true;
        }
        return accepted;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (scrollOffset == maxOffset || nestedScrollActive || disableScroll) {
            return;
        }
        if (getTranslationY() < maxOffset) {
            // dyUnconsumed is negative when the child is pulled past its top, so the panel moves
            // down. Example: offset 400, max 420, dyUnconsumed -50 gives 450, which is clamped to
            // 420, and -20 is reported.
            float newOffset = scrollOffset - dyUnconsumed;
            if (newOffset > maxOffset) {
                dyUnconsumed = (int)(scrollOffset - maxOffset);
                newOffset = maxOffset;
            } else if (newOffset < minOffset) {
                dyUnconsumed = (int)(scrollOffset - minOffset);
                newOffset = minOffset;
            }
            setScrollOffset(newOffset);
        }

        consumed[1] = dyUnconsumed;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (scrollOffset == minOffset || nestedScrollActive || disableScroll) {
            return;
        }

        if (getTranslationY() > minOffset) {
            // Example: offset 100, min 0, dy 30 gives 70. A dy of 130 would give -30, so the
            // offset is clamped to 0 and dy becomes 100, leaving the child the remaining 30.
            float newOffset = scrollOffset - dy;
            if (newOffset > maxOffset) {
                dy = (int)(scrollOffset - maxOffset);
                newOffset = maxOffset;
            } else if (newOffset < minOffset) {
                dy = (int)(scrollOffset - minOffset);
                newOffset = minOffset;
            }
            setScrollOffset(newOffset);
        }

        consumed[1] = dy;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        boolean pending = false;
        // Claims the fling only when the panel is away from minOffset and has room in the fling's
        // direction: positive velocity needs offset above min, negative needs offset below max.
        if (scrollOffset != minOffset && ((velocityY > 0 && scrollOffset != minOffset)
                || (velocityY < 0 && scrollOffset != maxOffset))) {
            pending = true;
        }
        flingPending = true;
        return pending;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    public final void updateBackgroundAlpha() {
        // Runs from 51 at maxOffset to 255 at minOffset: with min 0 and max 400, offset 200 gives
        // 51 + 204 * 200 / 400 = 153.
        currentBgColorAlpha = Math.min((int) (51 + 204 * (maxOffset - scrollOffset) / (maxOffset - minOffset)), 255);
        background.setAlpha(currentBgColorAlpha);
        if (backgroundOnSelf) {
            setBackground(background);
        } else {
            if (backgroundView != null) {
                backgroundView.setBackground(background);
            }
        }
    }

    public final void setScrollOffset(float scrollOffset) {
        // Equal values return early, with no translation change, alpha update or listener call.
        if (this.scrollOffset == scrollOffset)
            return;

        this.scrollOffset = scrollOffset;
        setTranslationY(scrollOffset);
        updateBackgroundAlpha();
        if (scrollListener != null) {
            int height = (int) (maxOffset - this.scrollOffset + offsetAdjust);
            scrollListener.onHeightChanged(height, height - offsetAdjust, currentBgColorAlpha);
        }
    }

    public final void animateScrollTo(int toOffset) {
        if (scrollOffset == toOffset)
            return;

        // Animates in whole pixels over 200 ms, and each frame goes through setScrollOffset, so
        // alpha and listener follow the animation.
        final ValueAnimator animator = ValueAnimator.ofInt((int) scrollOffset, toOffset);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> setScrollOffset((Integer) animation.getAnimatedValue()));
        animator.start();
        animator.addListener(new AnimatorCallback(0,this));
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        if (disableScroll) {
            return;
        }
        // The stop that ends a fling's own nested scroll only clears flingPending; the next stop
        // resets nestedScrollActive and snaps.
        if (flingPending && nestedScrollActive) {
            flingPending = false;
            return;
        }
        flingPending = false;
        nestedScrollActive = false;
        // With min 0 and max 420 the midpoint is 210, so offset 211 animates down to 420 and 210
        // animates up to 0.
        int midOffset = minOffset + (maxOffset - minOffset) / 2;
        if (scrollOffset > midOffset) {
            animateScrollTo(maxOffset);
        } else {
            animateScrollTo(minOffset);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; any other state type fails the cast.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        disableScroll = bundle.getBoolean("mDisableScroll");
        float savedScrollY = bundle.getFloat("mScrollY");
        // Replaced by the recomputed alpha in setScrollOffset unless the saved offset equals the
        // current one.
        currentBgColorAlpha = bundle.getInt("mCurrentBgColorAlpha");
        setScrollOffset(savedScrollY);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", superState);
        bundle.putFloat("mScrollY",scrollOffset);
        bundle.putBoolean("mDisableScroll", disableScroll);
        bundle.putInt("mCurrentBgColorAlpha",currentBgColorAlpha);
        return bundle;
    }
}
