/*
 * Binds R.layout.fragment_tools_carton, a ConstraintLayout root, to sixteen children. Three are
 * included layouts wrapped in their own bindings (ai_guideline_mask, cl_pick_face,
 * fragment_top_pro); the other thirteen are direct views such as two RecyclerViews, an
 * EditTopView, FrameLayouts and several TextViews. Both inflate overloads inflate without
 * attaching, optionally add the root to the given parent, and pass it to bind. bind walks the
 * sixteen IDs in a fixed order and builds each nested binding as soon as its root is found. It
 * constructs the binding only when nothing is missing; otherwise the first missing ID's resource
 * name goes to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentToolsCartonBinding implements HasRootView {
    /**
     * Private, and exposed through getRoot typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * A nested binding built from the view under ai_guideline_mask; callers reach that layout's
     * views through it.
     */
    public final LayoutAiGuidelineMaskBinding aiGuidelineMask;

    public final ConstraintLayout btnProUnlock;

    /**
     * Holds a LayoutPickFaceBinding built from the view found under cl_pick_face, not the view
     * itself.
     */
    public final LayoutPickFaceBinding clPickFace;

    public final ConstraintLayout containerProMask;

    /**
     * Holds a FragmentTopProBinding built from the view found under fragment_top_pro, not the view
     * itself.
     */
    public final FragmentTopProBinding fragmentTopPro;

    public final FrameLayout frameFragment;

    public final FrameLayout iapContainer;

    public final ImageView ivAigcLock;

    public final RecyclerView recyclerCarton;

    public final RecyclerView recyclerCartonTab;

    public final EditTopView topView;

    public final TextView tvAigcLocked1;

    public final TextView tvAigcLocked2;

    public final AppCompatTextView tvBillingAll;

    public final AppCompatTextView tvUnlockDesc;

    /**
     * The only direct child typed as a plain View, so its lookup needs no cast and accepts any
     * view class.
     */
    public final View viewBg;

    /**
     * Private, and bind is its only caller; it is reached only after all sixteen children have
     * passed their null checks.
     */
    private FragmentToolsCartonBinding(ConstraintLayout rootView,
            LayoutAiGuidelineMaskBinding aiGuidelineMask,
            ConstraintLayout btnProUnlock, LayoutPickFaceBinding clPickFace,
            ConstraintLayout containerProMask,
            FragmentTopProBinding fragmentTopPro, FrameLayout frameFragment,
            FrameLayout iapContainer, ImageView ivAigcLock,
            RecyclerView recyclerCarton, RecyclerView recyclerCartonTab,
            EditTopView topView, TextView tvAigcLocked1,
            TextView tvAigcLocked2, AppCompatTextView tvBillingAll,
            AppCompatTextView tvUnlockDesc, View viewBg) {
        this.rootView = rootView;
        this.aiGuidelineMask = aiGuidelineMask;
        this.btnProUnlock = btnProUnlock;
        this.clPickFace = clPickFace;
        this.containerProMask = containerProMask;
        this.fragmentTopPro = fragmentTopPro;
        this.frameFragment = frameFragment;
        this.iapContainer = iapContainer;
        this.ivAigcLock = ivAigcLock;
        this.recyclerCarton = recyclerCarton;
        this.recyclerCartonTab = recyclerCartonTab;
        this.topView = topView;
        this.tvAigcLocked1 = tvAigcLocked1;
        this.tvAigcLocked2 = tvAigcLocked2;
        this.tvBillingAll = tvBillingAll;
        this.tvUnlockDesc = tvUnlockDesc;
        this.viewBg = viewBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentToolsCartonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentToolsCartonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the inflater returns the ConstraintLayout root. The parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_tools_carton, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException. The root
        // is added before bind inspects it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentToolsCartonBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // id tracks the ID currently being looked up. Breaking out leaves it on the first missing
        // child and skips every later lookup.
        missingId: {
            id = R.id.ai_guideline_mask;
            View aiGuidelineMask = AppUtils6.findViewByIdInChildren(R.id.ai_guideline_mask, rootView);
            if (aiGuidelineMask == null) {
                break missingId;
            }
            // Bound right after its root is found and before btn_pro_unlock is checked. Nested
            // bindings for earlier includes are therefore already built when a later child is
            // found missing.
            LayoutAiGuidelineMaskBinding binding_aiGuidelineMask = LayoutAiGuidelineMaskBinding.bind(aiGuidelineMask);

            id = R.id.btn_pro_unlock;
            // Typed lookups like this one cast the found view. A layout with another class under
            // btn_pro_unlock throws ClassCastException here instead of reaching the missing-view
            // report.
            ConstraintLayout btnProUnlock = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btn_pro_unlock, rootView);
            if (btnProUnlock == null) {
                break missingId;
            }

            id = R.id.cl_pick_face;
            View clPickFace = AppUtils6.findViewByIdInChildren(R.id.cl_pick_face, rootView);
            if (clPickFace == null) {
                break missingId;
            }
            LayoutPickFaceBinding binding_clPickFace = LayoutPickFaceBinding.bind(clPickFace);

            id = R.id.container_pro_mask;
            ConstraintLayout containerProMask = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.container_pro_mask, rootView);
            if (containerProMask == null) {
                break missingId;
            }

            id = R.id.fragment_top_pro;
            View fragmentTopPro = AppUtils6.findViewByIdInChildren(R.id.fragment_top_pro, rootView);
            if (fragmentTopPro == null) {
                break missingId;
            }
            // As with the other includes, the null check covers only the include's root view, and
            // the view's inner structure is left to FragmentTopProBinding.bind.
            FragmentTopProBinding binding_fragmentTopPro = FragmentTopProBinding.bind(fragmentTopPro);

            id = R.id.frameFragment;
            FrameLayout frameFragment = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.frameFragment, rootView);
            if (frameFragment == null) {
                break missingId;
            }

            id = R.id.iap_container;
            FrameLayout iapContainer = (FrameLayout) AppUtils6.findViewByIdInChildren(R.id.iap_container, rootView);
            if (iapContainer == null) {
                break missingId;
            }

            id = R.id.iv_aigc_lock;
            ImageView ivAigcLock = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_aigc_lock, rootView);
            if (ivAigcLock == null) {
                break missingId;
            }

            id = R.id.recyclerCarton;
            RecyclerView recyclerCarton = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.recyclerCarton, rootView);
            if (recyclerCarton == null) {
                break missingId;
            }

            id = R.id.recyclerCartonTab;
            RecyclerView recyclerCartonTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.recyclerCartonTab, rootView);
            if (recyclerCartonTab == null) {
                break missingId;
            }

            id = R.id.topView;
            EditTopView topView = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.topView, rootView);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_aigc_locked_1;
            TextView tvAigcLocked1 = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_aigc_locked_1, rootView);
            if (tvAigcLocked1 == null) {
                break missingId;
            }

            id = R.id.tv_aigc_locked_2;
            TextView tvAigcLocked2 = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_aigc_locked_2, rootView);
            if (tvAigcLocked2 == null) {
                break missingId;
            }

            id = R.id.tv_billing_all;
            AppCompatTextView tvBillingAll = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_billing_all, rootView);
            if (tvBillingAll == null) {
                break missingId;
            }

            id = R.id.tv_unlock_desc;
            AppCompatTextView tvUnlockDesc = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_unlock_desc, rootView);
            if (tvUnlockDesc == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = AppUtils6.findViewByIdInChildren(R.id.viewBg, rootView);
            if (viewBg == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. The three include
            // fields receive the nested bindings, not the raw views found for them.
            return new FragmentToolsCartonBinding((ConstraintLayout) rootView,
                    binding_aiGuidelineMask, btnProUnlock, binding_clPickFace, containerProMask,
                    binding_fragmentTopPro, frameFragment, iapContainer, ivAigcLock, recyclerCarton,
                    recyclerCartonTab, topView, tvAigcLocked1, tvAigcLocked2, tvBillingAll,
                    tvUnlockDesc, viewBg);
        }
        // If recyclerCartonTab is the first absent child, id equals R.id.recyclerCartonTab and the
        // reported text is "Missing required view with ID: <package>:id/recyclerCartonTab".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Preconditions3.fail returns, which leaves the caller with null.
        return null;
    }
}
