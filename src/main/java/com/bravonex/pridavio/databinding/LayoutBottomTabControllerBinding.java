/*
 * Inflates or wraps layout_bottom_tab_controller and exposes its TabLayout next to the
 * ConstraintLayout root. Inflation always ends in bind, which checks the one required child before
 * the private constructor runs.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutBottomTabControllerBinding implements HasRootView {
    private final ConstraintLayout rootView;
    public final TabLayout tablayout;

    private LayoutBottomTabControllerBinding(ConstraintLayout constraintLayout, TabLayout tabLayout) {
        this.rootView = constraintLayout;
        this.tablayout = tabLayout;
    }

    @Override // unnamed.HasRootView
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBottomTabControllerBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach: the caller must add the returned root to a container itself.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutBottomTabControllerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here; addView below attaches when z is true, so
        // viewGroup cannot be null then.
        View inflate = layoutInflater.inflate(R.layout.layout_bottom_tab_controller, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBottomTabControllerBinding bind(View view) {
        TabLayout tabLayout = (TabLayout) AppUtils6.findViewByIdInChildren(R.id.tablayout, view);
        if (tabLayout != null) {
            // Throws ClassCastException if the bound view is not a ConstraintLayout.
            return new LayoutBottomTabControllerBinding((ConstraintLayout) view, tabLayout);
        }
        // With a single required child, the id in this message is always tablayout, written as its
        // full resource name.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tablayout)));
        return null;
    }
}
