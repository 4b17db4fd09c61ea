/*
 * Shows a one-time hint layout inside this view's parent. bindHint inflates the layout into the
 * parent, hidden, unless a boolean preference keyed by the hint text records an earlier dismissal.
 * showHint makes it visible and starts an endless bounce. A click or dismissHint hides it and
 * stores true under that key. bindHint needs this view to already have a parent, and showHint
 * returns false until a binding has produced a view and showing is enabled.
 */
package com.bravonex.pridavio.widget.normal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preferences;
import unnamed.DensityUtils;
import unnamed.HintClickListener;

public class NewFeatureHintView extends View {

    public static final int DEFAULT_RESOURCE = 0;
    public int layoutResource;
    public int stateBarHeight;
    public View hintView;
    public String hintText;
    public boolean dismissed;
    public boolean enableShow;
    public ObjectAnimator animator;
    /** A hint that stays on screen when a page hides its hints (BlurEraserFragment.resetBlur). */
    public boolean keepShowing;

    public NewFeatureHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.NewFeatureHintView, 0, 0);
        // Index 0 of the styleable array gives the hint layout; it stays 0 unless the attribute or
        // setLayoutResource supplies one before bindHint inflates it.
        layoutResource = a.getResourceId(0, DEFAULT_RESOURCE);
        a.recycle();
    }

    /**
     * Rebinding first cancels the bounce and removes any earlier hint view from the parent, so a
     * binding never leaves two hint views behind.
     */
    public final void bindHint(String hintTextKey) {
        hintText = hintTextKey;
        if (hintView != null) {
            if (!dismissed && animator != null) {
                animator.cancel();
            }
            if (hintView != null) {
                hintView.setVisibility(GONE);
            }
            ((ViewGroup) (getParent())).removeView(hintView);
        }
        // A null or empty key is never stored by dismissHint, so such a hint is offered again on
        // every bind.
        dismissed = !TextUtils.isEmpty(hintText) && Preferences.getBoolean(hintText, false);
        if (dismissed) {
            return;
        }

        final ViewGroup root = (ViewGroup) getParent();
        // Inflating against the parent without attaching yields the parent's margin layout params,
        // which are shifted before the view is added below.
        hintView = LayoutInflater.from(getContext()).inflate(layoutResource, root, false);
        hintView.setOnClickListener(v -> dismissHint());
        enableShow = true;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) hintView.getLayoutParams();
        // Moves the hint below a status bar; setStateBarHeight has to be called before bindHint
        // for the offset to apply.
        params.topMargin += stateBarHeight;
        root.addView(hintView, params);
        // Each 1000 ms cycle moves the hint down 5 dp and back, repeating until cancelled.
        animator = ObjectAnimator.ofFloat(hintView, "translationY", 0f, DensityUtils.dpToPx(getContext(), 5.0f),0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        hintView.setVisibility(View.GONE);
    }

    public void setLayoutResource(int resource) {
        this.layoutResource = resource;
    }

    public final boolean isHintShowing() {
        return !dismissed && hintView != null && hintView.getVisibility() == View.VISIBLE;
    }

    public final void dismissHint() {
        if (dismissed || hintView == null)
            return;

        // Stored before hiding, so later binds with the same key return before inflating anything.
        dismissed = true;
        if (!TextUtils.isEmpty(hintText)) {
            Preferences.putBoolean(hintText, dismissed);
        }
        if (animator != null) {
            animator.cancel();
        }
            hintView.setVisibility(View.GONE);
    }

    public void setStateBarHeight(int stateBarHeight) {
        this.stateBarHeight = stateBarHeight;
    }

    public final boolean showHint() {
        if (dismissed || hintView == null || !enableShow) {
            return false;
        }
        // Only a hidden hint is restarted, so repeated calls do not reset a bounce already
        // running.
        if (!isHintShowing()) {
            hintView.setVisibility(View.VISIBLE);
            if (animator != null) {
                animator.cancel();
                animator.start();
            }
        }
        return true;

    }

    public final void scrollBy(int x, int y) {
        if (hintView != null) {
            hintView.scrollBy(x, y);
        }
    }

    public void setOnHintClickListener(HintClickListener listener) {

    }

    public void setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the bounce that onDetachedFromWindow cancelled when a still-visible hint is
        // attached again.
        if (isHintShowing() && animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
