/*
 * Binds the fragment_cutout_bg_group layout. bind finds a delete image, a TabLayout, a ViewPager2
 * and a NestedScrollView under the ConstraintLayout root, then exposes them as final public
 * fields. The tab strip and pager are only handed over as fields, and any linking between them
 * happens outside this class. If a view is missing, the first ID in lookup order is reported
 * through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCutoutBgGroupBinding implements HasRootView {

    public final AppCompatImageView fcbIvDelete;

    /**
     * Stored separately from the pager; any link between fcbTablayout and fcbViewpager must be set
     * up by the caller.
     */
    public final TabLayout fcbTablayout;

    public final ViewPager2 fcbViewpager;

    private final ConstraintLayout rootView;

    /**
     * Declared after rootView, but the constructor sets it last as well, so field order has no
     * effect.
     */
    public final NestedScrollView scrollViewTab;

    private FragmentCutoutBgGroupBinding(ConstraintLayout rootView, AppCompatImageView fcbIvDelete, TabLayout fcbTablayout, ViewPager2 fcbViewpager, NestedScrollView scrollViewTab) {
        this.rootView = rootView;
        this.fcbIvDelete = fcbIvDelete;
        this.fcbTablayout = fcbTablayout;
        this.fcbViewpager = fcbViewpager;
        this.scrollViewTab = scrollViewTab;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is created with no parent, so it is neither attached nor given parent layout
     * params.
     */
    public static FragmentCutoutBgGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCutoutBgGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The manual addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cutout_bg_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCutoutBgGroupBinding bind(View rootView) {
        // Set to the first absent ID, checked in the order delete image, tab layout, pager, scroll
        // view. With fcb_tablayout and scrollViewTab both missing, fcb_tablayout is reported.
        int id_value;
        AppCompatImageView fcbIvDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.fcb_iv_delete, rootView);
        if (fcbIvDelete != null) {
            TabLayout fcbTablayout = (TabLayout) AppUtils6.findViewByIdInChildren(R.id.fcb_tablayout, rootView);
            if (fcbTablayout != null) {
                ViewPager2 fcbViewpager = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.fcb_viewpager, rootView);
                if (fcbViewpager != null) {
                    NestedScrollView scrollViewTab = (NestedScrollView) AppUtils6.findViewByIdInChildren(R.id.scrollViewTab, rootView);
                    if (scrollViewTab != null) {
                        // The cast requires the layout's top view to be a ConstraintLayout.
                        return new FragmentCutoutBgGroupBinding((ConstraintLayout) rootView, fcbIvDelete, fcbTablayout, fcbViewpager, scrollViewTab);
                    }
                    id_value = R.id.scrollViewTab;
                } else {
                    id_value = R.id.fcb_viewpager;
                }
            } else {
                id_value = R.id.fcb_tablayout;
            }
        } else {
            id_value = R.id.fcb_iv_delete;
        }
        String missingId = "Missing required view with ID: ";
        // The full resource name makes the missing view identifiable; bind returns null after this
        // call.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
