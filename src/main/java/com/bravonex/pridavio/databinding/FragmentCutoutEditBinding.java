/*
 * Binds the fragment_cutout_edit layout. bind finds an apply/cancel bar, a ViewPager2, two
 * EditTopViews and a ScrollConstraintLayout under the ConstraintLayout root. The bar is wrapped in
 * a nested LayoutTextApplycancelBinding and everything is stored in final public fields. Binding
 * succeeds only when all five are present; the first missing ID in lookup order is reported
 * through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCutoutEditBinding implements HasRootView {

    /**
     * Nested binding built from the apply_cancel_cantainer view; LayoutTextApplycancelBinding.bind
     * resolves its inner views.
     */
    public final LayoutTextApplycancelBinding applyCancelCantainer;

    public final ViewPager2 fceViewpager;

    /**
     * progressDegree and topView are both EditTopView, so only the IDs progressDegree and top_view
     * in bind tell them apart.
     */
    public final EditTopView progressDegree;

    /**
     * Typed as the app's ScrollConstraintLayout, so a different class under the scrollView ID
     * fails the cast in bind.
     */
    public final ScrollConstraintLayout scrollView;

    public final EditTopView topView;

    private final ConstraintLayout rootView;

    private FragmentCutoutEditBinding(ConstraintLayout rootView, LayoutTextApplycancelBinding applyCancelCantainer, ViewPager2 fceViewpager, EditTopView progressDegree, ScrollConstraintLayout scrollView, EditTopView topView) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.fceViewpager = fceViewpager;
        this.progressDegree = progressDegree;
        this.scrollView = scrollView;
        this.topView = topView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root is detached and gets no parent layout params.
     */
    public static FragmentCutoutEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCutoutEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cutout_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCutoutEditBinding bind(View rootView) {
        // Names the first absent child, in the order apply/cancel bar, pager, progressDegree,
        // scrollView, top_view. If the pager and top_view were both missing, fce_viewpager is
        // reported.
        int id_value;
        View apply_cancel_cantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
        if (apply_cancel_cantainer != null) {
            // Runs before the remaining lookups, so a failure in the nested bind comes before the
            // pager is checked.
            LayoutTextApplycancelBinding applyCancelCantainer = LayoutTextApplycancelBinding.bind(apply_cancel_cantainer);
            ViewPager2 fceViewpager = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.fce_viewpager, rootView);
            if (fceViewpager != null) {
                EditTopView progressDegree = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.progressDegree, rootView);
                if (progressDegree != null) {
                    ScrollConstraintLayout scrollView = (ScrollConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.scrollView, rootView);
                    if (scrollView != null) {
                        EditTopView topView = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_view, rootView);
                        if (topView != null) {
                            // The cast requires the layout's top view to be a ConstraintLayout.
                            return new FragmentCutoutEditBinding((ConstraintLayout) rootView, applyCancelCantainer, fceViewpager, progressDegree, scrollView, topView);
                        }
                        id_value = R.id.top_view;
                    } else {
                        id_value = R.id.scrollView;
                    }
                } else {
                    id_value = R.id.progressDegree;
                }
            } else {
                id_value = R.id.fce_viewpager;
            }
        } else {
            id_value = R.id.apply_cancel_cantainer;
        }
        String missingId = "Missing required view with ID: ";
        // getResourceName supplies the full name of the missing ID; bind returns null after this
        // call.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
