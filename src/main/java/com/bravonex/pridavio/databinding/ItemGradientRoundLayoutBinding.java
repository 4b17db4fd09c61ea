/*
 * Binds the item_gradient_round_layout layout, a ConstraintLayout root, to a rounded image and two
 * badge images. inflate inflates the layout detached, optionally adds it to the parent and passes
 * the root to bind. bind casts the root first and then requires each child in turn, reporting the
 * first one missing. The bgGradientLayout field and getRoot both refer to the same root.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemGradientRoundLayoutBinding implements HasRootView {
    @NonNull
    public final ConstraintLayout bgGradientLayout;

    @NonNull
    public final RoundedImageView gradientRoundView;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView ivPro;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind supplies one ConstraintLayout for both rootView and bgGradientLayout.
     */
    private ItemGradientRoundLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgGradientLayout, @NonNull RoundedImageView gradientRoundView, @NonNull ImageView ivAd, @NonNull ImageView ivPro) {
        this.rootView = rootView;
        this.bgGradientLayout = bgGradientLayout;
        this.gradientRoundView = gradientRoundView;
        this.ivAd = ivAd;
        this.ivPro = ivPro;
    }

    @Override // unnamed.HasRootView
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGradientRoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGradientRoundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false yields parent layout params but still
        // returns this layout's root. The manual addView attaches it only on request.
        View root = inflater.inflate(R.layout.item_gradient_round_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGradientRoundLayoutBinding bind(@NonNull View rootView2) {
        // This cast comes before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException before any child is checked, while some other bindings here cast only
        // after some lookups.
        ConstraintLayout bgGradientLayout = (ConstraintLayout) rootView2;
        // Children are checked in the order gradientRoundView, iv_ad, iv_pro, and id is set before
        // each check. If iv_ad is null, the message names R.id.iv_ad and iv_pro is never searched.
        int id = R.id.gradientRoundView;
        RoundedImageView gradientRoundView = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.gradientRoundView, rootView2);
        if (gradientRoundView != null) {
            id = R.id.iv_ad;
            ImageView ivAd = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_ad, rootView2);
            if (ivAd != null) {
                id = R.id.iv_pro;
                ImageView ivPro = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_pro, rootView2);
                if (ivPro != null) {
                    return new ItemGradientRoundLayoutBinding((ConstraintLayout) rootView2, bgGradientLayout, gradientRoundView, ivAd, ivPro);
                }
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
