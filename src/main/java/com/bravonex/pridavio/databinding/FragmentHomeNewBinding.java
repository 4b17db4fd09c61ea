/*
 * Binds the fragment_home_new layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * builds the tree, and bind looks up each child view by id, stopping at the first one that is
 * null. Three of the children are included layouts, which bind wraps in their own binding classes
 * by passing the found view to that class's bind. The root is stored twice: as the private
 * rootView_ returned by getRoot and as the public rootView field.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentHomeNewBinding implements HasRootView {
    /**
     * Same object as the public rootView field; getRoot returns this one.
     */
    private final CoordinatorLayout rootView_;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Binding of an included layout rather than a view; its inner views are reached through this
     * object's fields.
     */
    public final LayoutHomeBottomContainerBinding homeBottomContainerExpand;

    public final LayoutHomeBottomBannerProBinding homeBottomProContainer;

    public final LayoutHomeTopContainerBinding homeTopContainerExpand;

    public final NewFeatureHintView remindDeeplink;

    /**
     * Set from the root cast to CoordinatorLayout, not from a child lookup, so it always equals
     * getRoot().
     */
    public final CoordinatorLayout rootView;

    public final RecyclerView rvToolsTop;

    public final ConstraintLayout tvToolsTopContainer;

    private FragmentHomeNewBinding(CoordinatorLayout rootView_, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbarLayout,
            LayoutHomeBottomContainerBinding homeBottomContainerExpand,
            LayoutHomeBottomBannerProBinding homeBottomProContainer,
            LayoutHomeTopContainerBinding homeTopContainerExpand,
            NewFeatureHintView remindDeeplink, CoordinatorLayout rootView, RecyclerView rvToolsTop,
            ConstraintLayout tvToolsTopContainer) {
        this.rootView_ = rootView_;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.homeBottomContainerExpand = homeBottomContainerExpand;
        this.homeBottomProContainer = homeBottomProContainer;
        this.homeTopContainerExpand = homeTopContainerExpand;
        this.remindDeeplink = remindDeeplink;
        this.rootView = rootView;
        this.rvToolsTop = rvToolsTop;
        this.tvToolsTopContainer = tvToolsTopContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView_;
    }

    public static FragmentHomeNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is called. With
     * attachToParent false, parent may be null.
     */
    public static FragmentHomeNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeNewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.home_bottom_container_expand;
            // Found as a plain View because only its presence is checked here; the included
            // binding below receives it as its root.
            View homeBottomContainerExpand = AppUtils6.findViewByIdInChildren(id, rootView);
            if (homeBottomContainerExpand == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the included binding's bind is called before
            // later ids in this layout are checked.
            LayoutHomeBottomContainerBinding binding_homeBottomContainerExpand = LayoutHomeBottomContainerBinding.bind(homeBottomContainerExpand);

            id = R.id.home_bottom_pro_container;
            View homeBottomProContainer = AppUtils6.findViewByIdInChildren(id, rootView);
            if (homeBottomProContainer == null) {
                break missingId;
            }
            LayoutHomeBottomBannerProBinding binding_homeBottomProContainer = LayoutHomeBottomBannerProBinding.bind(homeBottomProContainer);

            id = R.id.home_top_container_expand;
            View homeTopContainerExpand = AppUtils6.findViewByIdInChildren(id, rootView);
            if (homeTopContainerExpand == null) {
                break missingId;
            }
            LayoutHomeTopContainerBinding binding_homeTopContainerExpand = LayoutHomeTopContainerBinding.bind(homeTopContainerExpand);

            id = R.id.remindDeeplink;
            NewFeatureHintView remindDeeplink = (NewFeatureHintView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (remindDeeplink == null) {
                break missingId;
            }

            // The cast happens midway through the lookups, so a root that is not a
            // CoordinatorLayout throws ClassCastException before rv_tools_top and
            // tv_tools_top_container are looked up.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            id = R.id.rv_tools_top;
            RecyclerView rvToolsTop = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvToolsTop == null) {
                break missingId;
            }

            id = R.id.tv_tools_top_container;
            ConstraintLayout tvToolsTopContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvToolsTopContainer == null) {
                break missingId;
            }

            // rootLayout is passed twice, filling both rootView_ and rootView.
            return new FragmentHomeNewBinding(rootLayout, appBarLayout,
                    collapsingToolbarLayout, binding_homeBottomContainerExpand,
                    binding_homeBottomProContainer, binding_homeTopContainerExpand, remindDeeplink,
                    rootLayout, rvToolsTop, tvToolsTopContainer);
        }
        // Example: if remindDeeplink is the first id that resolves to null, id still holds
        // R.id.remindDeeplink, and getResourceName yields a full name ending in id/remindDeeplink.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if Preconditions3.fail returns normally.
        return null;
    }
}
