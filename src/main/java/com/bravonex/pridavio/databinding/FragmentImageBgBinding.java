/*
 * Binds the fragment_image_bg layout to typed fields. inflate creates the view tree, and bind
 * locates a ViewPager2, two RecyclerViews, an EditTopView, a TextView, a plain View, a
 * ConstraintLayout container and an included layout, failing on the first id that yields null. The
 * root is cast to ConstraintLayout and serves both as the value returned by getRoot and as the
 * public rootBg field.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentImageBgBinding implements HasRootView {
    private final ConstraintLayout rootView;

    public final LayoutTextApplycancelBinding applyCancelCantainer;

    public final ViewPager2 bgVp;

    public final ConstraintLayout containerRatioVp;

    /**
     * Not looked up by id: bind assigns the root itself, so rootBg and getRoot() are the same
     * object.
     */
    public final ConstraintLayout rootBg;

    public final RecyclerView rvBgTab;

    public final RecyclerView rvRatio;

    public final EditTopView topContainer;

    public final TextView tvZoomTip;

    /**
     * Held as a plain View, so bind casts nothing for it.
     */
    public final View viewBg;

    private FragmentImageBgBinding(ConstraintLayout rootView,
            LayoutTextApplycancelBinding applyCancelCantainer, ViewPager2 bgVp,
            ConstraintLayout containerRatioVp, ConstraintLayout rootBg, RecyclerView rvBgTab,
            RecyclerView rvRatio, EditTopView topContainer, TextView tvZoomTip, View viewBg) {
        this.rootView = rootView;
        this.applyCancelCantainer = applyCancelCantainer;
        this.bgVp = bgVp;
        this.containerRatioVp = containerRatioVp;
        this.rootBg = rootBg;
        this.rvBgTab = rvBgTab;
        this.rvRatio = rvRatio;
        this.topContainer = topContainer;
        this.tvZoomTip = tvZoomTip;
        this.viewBg = viewBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentImageBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called on it.
     */
    public static FragmentImageBgBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up eight child ids in a fixed order. The labeled block exits on the first null, so id
     * names the missing view when the message is built.
     */
    public static FragmentImageBgBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.apply_cancel_cantainer;
            View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
            if (applyCancelCantainer == null) {
                break missingId;
            }
            // The included view is passed to LayoutTextApplycancelBinding.bind right after it is
            // found, before the other lookups.
            LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

            id = R.id.bg_vp;
            ViewPager2 bgVp = (ViewPager2) AppUtils6.findViewByIdInChildren(id, rootView);
            if (bgVp == null) {
                break missingId;
            }

            id = R.id.container_ratio_vp;
            ConstraintLayout containerRatioVp = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerRatioVp == null) {
                break missingId;
            }

            // The cast is made before the remaining lookups, so a root of another type throws
            // ClassCastException before rv_bg_tab is checked.
            ConstraintLayout rootBg = (ConstraintLayout) rootView;

            id = R.id.rv_bg_tab;
            RecyclerView rvBgTab = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvBgTab == null) {
                break missingId;
            }

            id = R.id.rv_ratio;
            RecyclerView rvRatio = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvRatio == null) {
                break missingId;
            }

            id = R.id.top_container;
            EditTopView topContainer = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (topContainer == null) {
                break missingId;
            }

            // This id is written in camel case, unlike the others here, so the layout must use
            // exactly tvZoomTip.
            id = R.id.tvZoomTip;
            TextView tvZoomTip = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvZoomTip == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewBg == null) {
                break missingId;
            }

            // rootBg fills both the private rootView and the public rootBg parameter.
            return new FragmentImageBgBinding(rootBg,
                    binding_applyCancelCantainer, bgVp, containerRatioVp, rootBg, rvBgTab, rvRatio,
                    topContainer, tvZoomTip, viewBg);
        }
        // Example: a layout without view_bg passes every earlier check and leaves id at
        // R.id.view_bg, so the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Preconditions3.fail returns, giving the caller null.
        return null;
    }
}
