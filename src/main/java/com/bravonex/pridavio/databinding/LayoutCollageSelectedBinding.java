/*
 * Binds layout_collage_selected, holding typed references to the collage-selection controls, its
 * selected-image RecyclerView and a count text view under a ConstraintLayout root. bind looks up
 * five children in a fixed nested order, and any null drops straight to the failure path naming
 * the id that was being searched. Both inflate overloads produce the view and then defer to bind,
 * so fields are set only through the private constructor.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutCollageSelectedBinding implements HasRootView {
    public final FrameLayout btnApplyCollage;
    public final AppCompatImageView btnCollageClean;
    public final AppCompatImageView ivCollageApply;
    public final RecyclerView rvImageSelected;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvSelectedIamgeCount;

    /**
     * Fields are declared in a different order from these parameters; values map by assignment, so
     * a new view must be added to this signature, the assignments and bind's call in the same
     * position.
     */
    private LayoutCollageSelectedBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.btnApplyCollage = frameLayout;
        this.btnCollageClean = appCompatImageView;
        this.ivCollageApply = appCompatImageView2;
        this.rvImageSelected = recyclerView;
        this.tvSelectedIamgeCount = appCompatTextView;
    }

    @Override // unnamed.HasRootView
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCollageSelectedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCollageSelectedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the returned View is the layout root, which bind needs in order
        // to cast it to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.layout_collage_selected, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCollageSelectedBinding bind(View view) {
        // i advances before each lookup; e.g. if the apply button and both icons exist but
        // rv_image_selected is missing, i holds rv_image_selected when control falls through to
        // the failure message.
        int i = R.id.btn_apply_collage;
        FrameLayout frameLayout = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.btn_apply_collage, view);
        if (frameLayout != null) {
            i = R.id.btn_collage_clean;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.btn_collage_clean, view);
            if (appCompatImageView != null) {
                i = R.id.iv_collage_apply;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_collage_apply, view);
                if (appCompatImageView2 != null) {
                    i = R.id.rv_image_selected;
                    RecyclerView recyclerView = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_image_selected, view);
                    if (recyclerView != null) {
                        i = R.id.tv_selected_iamge_count;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_selected_iamge_count, view);
                        if (appCompatTextView != null) {
                            // Arguments follow the constructor's parameter order, root first.
                            return new LayoutCollageSelectedBinding((ConstraintLayout) view, frameLayout, appCompatImageView, appCompatImageView2, recyclerView, appCompatTextView);
                        }
                    }
                }
            }
        }
        // The message is built through view.getResources, so the given view must have resources
        // available; the null below is reached only if fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
