/*
 * Binds an inflated item_bg_blur_circle_image_layout tree: the root ConstraintLayout and three
 * child views, an image view, a RoundedImageView and a plain view. inflate creates the tree and
 * delegates to bind, which resolves the children in order and builds the binding only when all
 * exist. Both rootView and bgBlurLayout end up pointing at the same root object. A missing child
 * is reported by its resource name.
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
 * Built only through bind, since the constructor is private.
 */
public final class ItemBgBlurCircleImageLayoutBinding implements HasRootView {
    private final ConstraintLayout rootView;
    /**
     * This is the root view itself under a second name, identical to rootView, not a separate
     * child.
     */
    public final ConstraintLayout bgBlurLayout;
    public final AppCompatImageView blurRoundIcon;
    public final RoundedImageView blurRoundImageView;
    public final View viewPoint;

    private ItemBgBlurCircleImageLayoutBinding(ConstraintLayout rootView,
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
     * Inflates with no container, so no parent layout params are applied and the root is left
     * unattached.
     */
    public static ItemBgBlurCircleImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBgBlurCircleImageLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate fitting layout params; attachment is handled below
        // so that the root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.item_bg_blur_circle_image_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBgBlurCircleImageLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Unlike the child lookups, this cast runs first, so a root that is not a
            // ConstraintLayout throws ClassCastException before any child is searched.
            ConstraintLayout bgBlurLayout = (ConstraintLayout) rootView;

            id = R.id.blur_round_icon;
            AppCompatImageView blurRoundIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (blurRoundIcon == null) {
                break missingId;
            }

            id = R.id.blur_round_image_view;
            // A view under this id that is not a RoundedImageView throws ClassCastException here.
            RoundedImageView blurRoundImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (blurRoundImageView == null) {
                break missingId;
            }

            id = R.id.viewPoint;
            View viewPoint = AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewPoint == null) {
                break missingId;
            }

            return new ItemBgBlurCircleImageLayoutBinding((ConstraintLayout) rootView, bgBlurLayout,
                    blurRoundIcon, blurRoundImageView, viewPoint);
        }
        // getResourceName gives the package:type/entry form; a missing viewPoint produces a
        // message ending in id/viewPoint.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if fail returns, leaving the caller with null.
        return null;
    }
}
