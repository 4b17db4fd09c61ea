/*
 * Binds layout_edit_top_view, giving typed access to a left button container, left and right icons
 * and three CustomSeekBar controls under a ConstraintLayout root. bind checks the six children in
 * declaration order, stops at the first missing one, and only then constructs the binding. Both
 * inflate overloads route through bind, so a binding never exists with a null field.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutEditTopViewBinding implements HasRootView {
    public final FrameLayout btnTopviewLeft;
    public final AppCompatImageView ivTopviewLeft;
    public final AppCompatImageView ivTopviewRight;
    /**
     * The three seek bars share one type, so only their position in the constructor call keeps
     * sbFirst, sbSecond and sbThird tied to the matching layout ids.
     */
    public final CustomSeekBar sbFirst;
    public final CustomSeekBar sbSecond;
    public final CustomSeekBar sbThird;
    private final ConstraintLayout rootView;

    /**
     * Argument order is the only link between widgets and fields here, especially for the two
     * AppCompatImageView and three CustomSeekBar parameters.
     */
    private LayoutEditTopViewBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, CustomSeekBar customSeekBar, CustomSeekBar customSeekBar2, CustomSeekBar customSeekBar3) {
        this.rootView = constraintLayout;
        this.btnTopviewLeft = frameLayout;
        this.ivTopviewLeft = appCompatImageView;
        this.ivTopviewRight = appCompatImageView2;
        this.sbFirst = customSeekBar;
        this.sbSecond = customSeekBar2;
        this.sbThird = customSeekBar3;
    }

    @Override // unnamed.HasRootView
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutEditTopViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so no parent layout params are applied and the root stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutEditTopViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; with z true the view is added below, so
        // viewGroup must not be null then.
        View inflate = layoutInflater.inflate(R.layout.layout_edit_top_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutEditTopViewBinding bind(View view) {
        // i tracks the current lookup; e.g. if sb_first and sb_second are found but sb_third is
        // missing, i is sb_third, the earlier references are dropped and no binding is built.
        int i = R.id.btn_topview_left;
        FrameLayout frameLayout = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.btn_topview_left, view);
        if (frameLayout != null) {
            i = R.id.iv_topview_left;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_topview_left, view);
            if (appCompatImageView != null) {
                i = R.id.iv_topview_right;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_topview_right, view);
                if (appCompatImageView2 != null) {
                    i = R.id.sb_first;
                    CustomSeekBar customSeekBar = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_first, view);
                    if (customSeekBar != null) {
                        i = R.id.sb_second;
                        CustomSeekBar customSeekBar2 = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_second, view);
                        if (customSeekBar2 != null) {
                            i = R.id.sb_third;
                            CustomSeekBar customSeekBar3 = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_third, view);
                            if (customSeekBar3 != null) {
                                // Root must be a ConstraintLayout; the remaining arguments follow
                                // lookup order.
                                return new LayoutEditTopViewBinding((ConstraintLayout) view, frameLayout, appCompatImageView, appCompatImageView2, customSeekBar, customSeekBar2, customSeekBar3);
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing child by full resource name; the null below is returned only if
        // fail comes back.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
