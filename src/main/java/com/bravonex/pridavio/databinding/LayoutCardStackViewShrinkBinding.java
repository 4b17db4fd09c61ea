/*
 * Binds layout_card_stack_view_shrink, exposing three RoundedImageView children under a
 * ConstraintLayout root. The two inflate overloads differ only in parent and attach handling and
 * both end in bind, which checks the first, second and third image in that order and stops at the
 * first one it cannot find.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutCardStackViewShrinkBinding implements HasRootView {
    private final ConstraintLayout rootView;
    public final RoundedImageView lcsvsFirstImage;
    public final RoundedImageView lcsvsSecondImage;
    public final RoundedImageView lcsvsThirdImage;

    private LayoutCardStackViewShrinkBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, RoundedImageView roundedImageView3) {
        this.rootView = constraintLayout;
        this.lcsvsFirstImage = roundedImageView;
        this.lcsvsSecondImage = roundedImageView2;
        this.lcsvsThirdImage = roundedImageView3;
    }

    @Override // unnamed.HasRootView
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCardStackViewShrinkBinding inflate(LayoutInflater layoutInflater) {
        // Detached inflate with no parent layout params; use the three-argument overload to attach
        // in one call.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCardStackViewShrinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_card_stack_view_shrink, viewGroup, false);
        // Attaching by hand keeps bind working on the inflated layout root: with attachToRoot
        // true, LayoutInflater.inflate would return the parent instead, and the ConstraintLayout
        // cast in bind would target the wrong view.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCardStackViewShrinkBinding bind(View view) {
        // Tracks the id of the lookup in progress; if the first and second images are found but
        // the third is missing, i ends as lcsvs_third_image and that name goes into the message.
        int i = R.id.lcsvs_first_image;
        RoundedImageView roundedImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.lcsvs_first_image, view);
        if (roundedImageView != null) {
            i = R.id.lcsvs_second_image;
            RoundedImageView roundedImageView2 = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.lcsvs_second_image, view);
            if (roundedImageView2 != null) {
                i = R.id.lcsvs_third_image;
                RoundedImageView roundedImageView3 = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.lcsvs_third_image, view);
                if (roundedImageView3 != null) {
                    return new LayoutCardStackViewShrinkBinding((ConstraintLayout) view, roundedImageView, roundedImageView2, roundedImageView3);
                }
            }
        }
        // Only the first missing image is reported even if later ones are also absent, because the
        // nested checks stop at the first null.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
