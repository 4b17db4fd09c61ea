/*
 * Binds the views of the fragment_image_bg_collage layout: a background tab list, a ratio list, a
 * ViewPager2, two scroll containers, a top edit view, a zoom tip text and a nested apply/cancel
 * bar. inflate creates the layout and passes its root to bind. bind looks up each required view in
 * a fixed order, stops at the first one not found, and on success returns one object whose final
 * fields never change. The apply/cancel bar is held as its own LayoutTextApplycancelBinding rather
 * than as a plain view, so callers reach that bar's children through that object.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentImageBgCollageBinding implements HasRootView {
    /**
     * The same object as rootBg; bind fills both from the single root view it is given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding built from the apply_cancel_cantainer view, not the view itself. Callers go
     * through this object to reach the children of that included bar.
     */
    @NonNull
    public final LayoutTextApplycancelBinding applyCancelCantainer;

    @NonNull
    public final ViewPager2 bgVp;

    @NonNull
    public final ConstraintLayout containerRatioVp;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Not looked up by ID. bind sets it to the root view itself, so it needs no missing-ID check
     * and never triggers the error path.
     */
    @NonNull
    public final ConstraintLayout rootBg;

    @NonNull
    public final RecyclerView rvBgTab;

    @NonNull
    public final RecyclerView rvRatio;

    @NonNull
    public final ScrollConstraintLayout scrollView;

    @NonNull
    public final NestedScrollView scrollViewTab;

    @NonNull
    public final EditTopView topContainer;

    @NonNull
    public final TextView tvZoomTip;

    private FragmentImageBgCollageBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LayoutTextApplycancelBinding applyCancelCantainer, @NonNull ViewPager2 bgVp,
                                          @NonNull ConstraintLayout containerRatioVp, @NonNull ConstraintLayout content,
                                          @NonNull ConstraintLayout rootBg, @NonNull RecyclerView rvBgTab,
                                          @NonNull RecyclerView rvRatio, @NonNull ScrollConstraintLayout scrollView,
                                          @NonNull NestedScrollView scrollViewTab, @NonNull EditTopView topContainer,
                                          @NonNull TextView tvZoomTip) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.bgVp = bgVp;
        this.containerRatioVp = containerRatioVp;
        this.content = content;
        this.rootBg = rootBg;
        this.rvBgTab = rvBgTab;
        this.rvRatio = rvRatio;
        this.scrollView = scrollView;
        this.scrollViewTab = scrollViewTab;
        this.topContainer = topContainer;
        this.tvZoomTip = tvZoomTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentImageBgCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageBgCollageBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it just when attachToParent
        // is true, and bind runs either way.
        View root = inflater.inflate(R.layout.fragment_image_bg_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageBgCollageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id first, so a break leaves id naming the view that was
        // missing. For example, if the first four views are found but rv_bg_tab is not, the error
        // text reports rv_bg_tab.
        missingId: {
            id = R.id.apply_cancel_cantainer;
            View applyCancelCantainer = AppUtils6.findViewByIdInChildren(R.id.apply_cancel_cantainer, rootView);
            if (applyCancelCantainer == null) {
                break missingId;
            }
            // The nested binding is made as soon as its root view is found, before bg_vp and the
            // later views are checked. It is built even when a later lookup fails, and anything
            // its own bind does on failure happens before those checks.
            LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

            id = R.id.bg_vp;
            ViewPager2 bgVp = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.bg_vp, rootView);
            if (bgVp == null) {
                break missingId;
            }

            id = R.id.container_ratio_vp;
            ConstraintLayout containerRatioVp = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.container_ratio_vp, rootView);
            if (containerRatioVp == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.content, rootView);
            if (content == null) {
                break missingId;
            }

            // The root is reused as rootBg with no lookup and no change to id. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout rootBg = (ConstraintLayout) rootView;

            id = R.id.rv_bg_tab;
            RecyclerView rvBgTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_bg_tab, rootView);
            if (rvBgTab == null) {
                break missingId;
            }

            id = R.id.rv_ratio;
            RecyclerView rvRatio = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_ratio, rootView);
            if (rvRatio == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollConstraintLayout scrollView = (ScrollConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.scrollView, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewTab;
            NestedScrollView scrollViewTab = (NestedScrollView) AppUtils6.findViewByIdInChildren(R.id.scrollViewTab, rootView);
            if (scrollViewTab == null) {
                break missingId;
            }

            id = R.id.top_container;
            EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_container, rootView);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.tvZoomTip;
            TextView tvZoomTip = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvZoomTip, rootView);
            if (tvZoomTip == null) {
                break missingId;
            }

            // The same root object goes in twice, once as the binding's root and once as rootBg,
            // so both fields always refer to one view.
            return new FragmentImageBgCollageBinding((ConstraintLayout) rootView,
                binding_applyCancelCantainer, bgVp, containerRatioVp, content, rootBg, rvBgTab,
                rvRatio, scrollView, scrollViewTab, topContainer, tvZoomTip);
        }
        // Reports the first missing view by resource name. If Preconditions3.fail returns, bind
        // returns null.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
