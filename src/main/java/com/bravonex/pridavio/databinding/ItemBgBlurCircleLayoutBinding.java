/*
 * Binds an inflated item_bg_blur_circle_layout tree, holding its root ConstraintLayout and three
 * children: an image view, a RoundedImageView and a plain view. Either inflate overload builds the
 * tree and passes it to bind. bind casts the root first, then looks up each child in order, and
 * constructs the binding only if none is missing. rootView and bgBlurLayout are the same root
 * object. A missing child is reported by its resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * The private constructor means every instance comes from bind, fully populated.
 */
public final class ItemBgBlurCircleLayoutBinding implements HasRootView {
    private final ConstraintLayout rootView;
    /**
     * This refers to the root itself, so it is always the same object as rootView.
     */
    public final ConstraintLayout bgBlurLayout;
    public final AppCompatImageView blurRoundIcon;
    public final RoundedImageView blurRoundImageView;
    public final View viewPoint;

    private ItemBgBlurCircleLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout bgBlurLayout, AppCompatImageView blurRoundIcon,
            RoundedImageView blurRoundImageView, View viewPoint) {
        this.rootView = rootView;
        this.bgBlurLayout = bgBlurLayout;
        this.blurRoundIcon = blurRoundIcon;
        this.blurRoundImageView = blurRoundImageView;
        this.viewPoint = viewPoint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no container, the root receives no parent layout params and is not attached.
     */
    public static ItemBgBlurCircleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBgBlurCircleLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only to create matching layout params; the view is added
        // explicitly afterwards when requested.
        View root = inflater.inflate(R.layout.item_bg_blur_circle_layout, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or NullPointerException is
            // thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBgBlurCircleLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before the lookups, so a root of the wrong type fails before any
            // child id is checked.
            ConstraintLayout bgBlurLayout = (ConstraintLayout) rootView;

            id = R.id.blur_round_icon;
            AppCompatImageView blurRoundIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (blurRoundIcon == null) {
                break missingId;
            }

            id = R.id.blur_round_image_view;
            // A view under this id that is not a RoundedImageView causes ClassCastException here
            // rather than a missing-view report.
            RoundedImageView blurRoundImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (blurRoundImageView == null) {
                break missingId;
            }

            id = R.id.viewPoint;
            View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewPoint == null) {
                break missingId;
            }

            return new ItemBgBlurCircleLayoutBinding((ConstraintLayout) rootView, bgBlurLayout,
                    blurRoundIcon, blurRoundImageView, viewPoint);
        }
        // For example, when blur_round_icon is absent, the message ends in id/blur_round_icon.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Executes only when fail returns, and the caller then receives null.
        return null;
    }
}
