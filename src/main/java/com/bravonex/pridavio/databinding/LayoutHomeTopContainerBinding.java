/*
 * Wraps one inflated copy of the home top container layout and keeps fourteen of its child views
 * in typed final fields, plus the ConstraintLayout root. The inflate overloads build the view tree
 * and pass it to bind. bind looks up every required child in a fixed order, stops at the first one
 * it cannot find, and reports that one by name. Callers read the public fields directly and use
 * getRoot to place the tree in a window or parent.
 */
package com.bravonex.pridavio.databinding;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.Preconditions3;
import unnamed.AppUtils6;

public final class LayoutHomeTopContainerBinding implements unnamed.HasRootView {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout; none of the public fields
     * refers to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnCollage;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnPhoto;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerButton;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView fhIvSetting;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCollage;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLogolIcon;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPhoto;

    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieviewPro;

    @androidx.annotation.NonNull
    public final com.bravonex.pridavio.widget.normal.MarqueeTextView marqueeTextview;

    @androidx.annotation.NonNull
    public final com.bravonex.pridavio.widget.normal.RvScrollIndicatorView rvScrollIndicatorView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvToolsCenter;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topProContainer;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCollage;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPhoto;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private LayoutHomeTopContainerBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout btnCollage,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout btnPhoto,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerButton,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView fhIvSetting,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivCollage,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivLogolIcon,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivPhoto,
            @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView lottieviewPro,
            @androidx.annotation.NonNull com.bravonex.pridavio.widget.normal.MarqueeTextView marqueeTextview,
            @androidx.annotation.NonNull com.bravonex.pridavio.widget.normal.RvScrollIndicatorView rvScrollIndicatorView,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvToolsCenter,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout topProContainer,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvCollage,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvPhoto) {
        this.rootView = rootView;
        this.btnCollage = btnCollage;
        this.btnPhoto = btnPhoto;
        this.containerButton = containerButton;
        this.fhIvSetting = fhIvSetting;
        this.ivCollage = ivCollage;
        this.ivLogolIcon = ivLogolIcon;
        this.ivPhoto = ivPhoto;
        this.lottieviewPro = lottieviewPro;
        this.marqueeTextview = marqueeTextview;
        this.rvScrollIndicatorView = rvScrollIndicatorView;
        this.rvToolsCenter = rvToolsCenter;
        this.topProContainer = topProContainer;
        this.tvCollage = tvCollage;
        this.tvPhoto = tvPhoto;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutHomeTopContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Creates a detached tree with no parent layout params; the caller is expected to attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutHomeTopContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater would return the
        // parent instead of the inflated root, and bind needs the root; parent still supplies
        // layout params here.
        android.view.View root = inflater.inflate(R.layout.layout_home_top_container, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutHomeTopContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Each step sets id before its lookup, so on a break id names the first missing view. For
        // example, if btn_collage is found but btn_photo is not, the block exits with id equal to
        // R.id.btn_photo and the remaining twelve lookups never run.
        missingId: {
            id = R.id.btn_collage;
            // Each lookup result is cast to the field's type; a view found under this ID but of
            // another class throws ClassCastException instead of breaking out.
            androidx.constraintlayout.widget.ConstraintLayout btnCollage = (androidx.constraintlayout.widget.ConstraintLayout) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (btnCollage == null) {
                break missingId;
            }

            id = R.id.btn_photo;
            androidx.constraintlayout.widget.ConstraintLayout btnPhoto = (androidx.constraintlayout.widget.ConstraintLayout) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.container_button;
            androidx.constraintlayout.widget.ConstraintLayout containerButton = (androidx.constraintlayout.widget.ConstraintLayout) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerButton == null) {
                break missingId;
            }

            id = R.id.fh_iv_setting;
            androidx.appcompat.widget.AppCompatImageView fhIvSetting = (androidx.appcompat.widget.AppCompatImageView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhIvSetting == null) {
                break missingId;
            }

            id = R.id.iv_collage;
            androidx.appcompat.widget.AppCompatImageView ivCollage = (androidx.appcompat.widget.AppCompatImageView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivCollage == null) {
                break missingId;
            }

            id = R.id.iv_logol_icon;
            androidx.appcompat.widget.AppCompatImageView ivLogolIcon = (androidx.appcompat.widget.AppCompatImageView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivLogolIcon == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            androidx.appcompat.widget.AppCompatImageView ivPhoto = (androidx.appcompat.widget.AppCompatImageView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.lottieview_pro;
            // The cast requires the view under this ID to be a LottieAnimationView or a subclass
            // of it.
            com.airbnb.lottie.LottieAnimationView lottieviewPro = (com.airbnb.lottie.LottieAnimationView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (lottieviewPro == null) {
                break missingId;
            }

            id = R.id.marquee_textview;
            // MarqueeTextView is an app widget class, so the layout must declare this exact class,
            // or a subclass, under marquee_textview.
            com.bravonex.pridavio.widget.normal.MarqueeTextView marqueeTextview = (com.bravonex.pridavio.widget.normal.MarqueeTextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (marqueeTextview == null) {
                break missingId;
            }

            id = R.id.rvScrollIndicatorView;
            // This resource ID is written in camel case, unlike the others, so the layout's id
            // attribute must match it exactly.
            com.bravonex.pridavio.widget.normal.RvScrollIndicatorView rvScrollIndicatorView = (com.bravonex.pridavio.widget.normal.RvScrollIndicatorView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvScrollIndicatorView == null) {
                break missingId;
            }

            id = R.id.rv_tools_center;
            // Same null check and cast as above; order only decides which missing view gets
            // reported when several are absent.
            androidx.recyclerview.widget.RecyclerView rvToolsCenter = (androidx.recyclerview.widget.RecyclerView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvToolsCenter == null) {
                break missingId;
            }

            id = R.id.top_pro_container;
            androidx.constraintlayout.widget.ConstraintLayout topProContainer = (androidx.constraintlayout.widget.ConstraintLayout) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (topProContainer == null) {
                break missingId;
            }

            id = R.id.tv_collage;
            androidx.appcompat.widget.AppCompatTextView tvCollage = (androidx.appcompat.widget.AppCompatTextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvCollage == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            androidx.appcompat.widget.AppCompatTextView tvPhoto = (androidx.appcompat.widget.AppCompatTextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvPhoto == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the arguments follow the
            // constructor's parameter order, and several share a type, so swapping two of them
            // would still compile.
            return new LayoutHomeTopContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    btnCollage, btnPhoto, containerButton, fhIvSetting, ivCollage, ivLogolIcon, ivPhoto,
                    lottieviewPro, marqueeTextview, rvScrollIndicatorView, rvToolsCenter, topProContainer,
                    tvCollage, tvPhoto);
        }
        // getResourceName turns the numeric ID back into its full name, in the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name.
        unnamed.Preconditions3.fail("Missing required view with ID: ".concat(missingId)
        );
        // Reached only if Preconditions3.fail returns normally; the caller then receives null.
        return null;
    }
}
